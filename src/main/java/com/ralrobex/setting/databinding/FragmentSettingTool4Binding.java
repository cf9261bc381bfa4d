/*
 * Holds the root and six child views of the fragment_setting_tool4 layout as fields, so callers
 * reach them without looking them up. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each required id once, in declaration order, and either constructs the
 * holder or throws. The fields are final and set only by the private constructor, so every
 * instance has all six views non-null. Unlike the other two setting bindings, the ids here carry a
 * 4 suffix.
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
 * View binding for R.layout.fragment_setting_tool4: the views the settings code reads.
 */
public final class FragmentSettingTool4Binding implements ViewBinding {
    /**
     * bind casts the tree's root to LinearLayout, so the layout's top view must be one.
     */
    private final LinearLayout rootView;

    public final ImageView backIv4;
    public final TextView titleTv4;
    public final TextView userTv4;
    public final TextView provcyTv4;
    public final TextView aboutTv4;
    public final SwitchCompat settSwitch4;

    private FragmentSettingTool4Binding(LinearLayout rootView, ImageView backIv4, TextView titleTv4, TextView userTv4, TextView provcyTv4, TextView aboutTv4, SwitchCompat settSwitch4) {
        this.rootView = rootView;
        this.backIv4 = backIv4;
        this.titleTv4 = titleTv4;
        this.userTv4 = userTv4;
        this.provcyTv4 = provcyTv4;
        this.aboutTv4 = aboutTv4;
        this.settSwitch4 = settSwitch4;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent: the root gets no layout params from a
     * parent and is left unattached.
     */
    public static FragmentSettingTool4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is only asked for parent's layout params, and attaching is done by hand
     * afterwards; attachToParent true needs a non-null parent.
     */
    public static FragmentSettingTool4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_tool4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingTool4Binding bind(View rootView) {
        // id always holds the id being tried, so after a break it names the first missing view:
        // titleTv4 when backIv4 was found but titleTv4 was not.
        int id;
        missingId: {
            id = R.id.backIv4;
            ImageView backIv4 = ViewBindings.findChildViewById(rootView, id);
            if (backIv4 == null) {
                break missingId;
            }

            id = R.id.titleTv4;
            TextView titleTv4 = ViewBindings.findChildViewById(rootView, id);
            if (titleTv4 == null) {
                break missingId;
            }

            id = R.id.userTv4;
            TextView userTv4 = ViewBindings.findChildViewById(rootView, id);
            if (userTv4 == null) {
                break missingId;
            }

            id = R.id.provcyTv4;
            TextView provcyTv4 = ViewBindings.findChildViewById(rootView, id);
            if (provcyTv4 == null) {
                break missingId;
            }

            id = R.id.aboutTv4;
            TextView aboutTv4 = ViewBindings.findChildViewById(rootView, id);
            if (aboutTv4 == null) {
                break missingId;
            }

            id = R.id.settSwitch4;
            SwitchCompat settSwitch4 = ViewBindings.findChildViewById(rootView, id);
            if (settSwitch4 == null) {
                break missingId;
            }

            // This point is reached only when all six lookups succeeded; the cast comes after
            // them, so a missing view is reported before a wrong root type.
            return new FragmentSettingTool4Binding((LinearLayout) rootView, backIv4, titleTv4, userTv4, provcyTv4, aboutTv4, settSwitch4);
        }
        // getResourceName turns the int id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
