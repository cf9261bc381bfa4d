/*
 * Inflates or wraps R.layout.activity_xieyi and exposes a back image, a title container, its title
 * text and a WebView as typed fields. inflate passes the new root to bind. bind builds the object
 * only when all four views are present, so no field is ever null.
 */
package com.ralrobex.toos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jydq.tuchangyinxing.R;

public final class ActivityXieyiBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView backIv;

    public final ConstraintLayout includeTitle;

    public final TextView titleTv;

    public final WebView webview;

    private ActivityXieyiBinding(ConstraintLayout rootView, ImageView backIv,
            ConstraintLayout includeTitle, TextView titleTv, WebView webview) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.includeTitle = includeTitle;
        this.titleTv = titleTv;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityXieyiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached by hand after inflating with false, so a null parent works only while
     * attachToParent is false.
     */
    public static ActivityXieyiBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_xieyi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order back image, title container, title text, WebView. The first
     * one missing decides the reported id, and the views after it are not searched.
     */
    public static ActivityXieyiBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.include_title;
            ConstraintLayout includeTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeTitle == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // This cast needs the root to be a ConstraintLayout. includeTitle is a separate
            // ConstraintLayout found under that root by its own id.
            return new ActivityXieyiBinding((ConstraintLayout) rootView, backIv, includeTitle,
                    titleTv, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
