/*
 * Binds the policy screen's layout: a back button, a title, a name line and a WebView, all under a
 * LinearLayout root. inflate creates the tree, and bind looks up the four views in order, failing
 * on the first one absent. The binding keeps only these references. Whatever page the WebView
 * shows is set by the code that uses this binding.
 */
package com.ralrobex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.setting.R;

/**
 * View binding for R.layout.activity_policy_tools_set: the views the settings code reads.
 */
public final class ActivityPolicyToolsSetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backIv;
    public final TextView titleTv;
    public final TextView nameTv;
    public final WebView webview;

    private ActivityPolicyToolsSetBinding(LinearLayout rootView, ImageView backIv, TextView titleTv, TextView nameTv, WebView webview) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.nameTv = nameTv;
        this.webview = webview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPolicyToolsSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPolicyToolsSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still gives the root layout params from parent.
        // attachToParent true requires a non-null parent, since the view is then added to it
        // directly.
        View root = inflater.inflate(R.layout.activity_policy_tools_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPolicyToolsSetBinding bind(View rootView) {
        // Each lookup first stores its id here, so a missing view leaves the block with its own
        // id. If only webview is absent, the exception names webview.
        int id;
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.webview;
            // The generic result is cast to the declared type on assignment, so a view of another
            // type under this id fails with ClassCastException.
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Reached only when all four views were found. The root itself must be a LinearLayout,
            // or the cast throws.
            return new ActivityPolicyToolsSetBinding((LinearLayout) rootView, backIv, titleTv, nameTv, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
