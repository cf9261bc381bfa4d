/*
 * Exposes the views of the fragment_setting_tool layout as final fields, paired with the
 * LinearLayout root that getRoot returns. The two inflate overloads create the tree from the
 * layout and delegate to bind, which can also be called directly on a tree inflated elsewhere.
 * bind requires six ids (a back image, a title, three texts and a switch). It throws
 * NullPointerException naming the first one it cannot find, so a layout edit that drops or renames
 * one of these ids fails at bind time rather than at first use.
 */
package com.ralrobex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.setting.R;

/**
 * View binding for R.layout.fragment_setting_tool: the views the settings code reads.
 */
public final class FragmentSettingToolBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView backIv;
    public final TextView titleTv;
    public final TextView userTv;
    public final TextView provcyTv;
    public final TextView aboutTv;
    public final SwitchCompat settSwitch;

    private FragmentSettingToolBinding(LinearLayout rootView, ImageView backIv, TextView titleTv, TextView userTv, TextView provcyTv, TextView aboutTv, SwitchCompat settSwitch) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.userTv = userTv;
        this.provcyTv = provcyTv;
        this.aboutTv = aboutTv;
        this.settSwitch = settSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and then calling addView keeps one path for both cases, and bind runs
     * on the root whether or not it is attached.
     */
    public static FragmentSettingToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingToolBinding bind(View rootView) {
        int id;
        // A labeled block replaces nested ifs: each failed lookup breaks out with id set to the id
        // that was tried.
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

            id = R.id.userTv;
            TextView userTv = ViewBindings.findChildViewById(rootView, id);
            if (userTv == null) {
                break missingId;
            }

            id = R.id.provcyTv;
            TextView provcyTv = ViewBindings.findChildViewById(rootView, id);
            if (provcyTv == null) {
                break missingId;
            }

            id = R.id.aboutTv;
            TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
            if (aboutTv == null) {
                break missingId;
            }

            id = R.id.settSwitch;
            SwitchCompat settSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settSwitch == null) {
                break missingId;
            }

            return new FragmentSettingToolBinding((LinearLayout) rootView, backIv, titleTv, userTv, provcyTv, aboutTv, settSwitch);
        }
        // Past the block no return exists, so a layout that lacks any of the six ids cannot be
        // bound.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
