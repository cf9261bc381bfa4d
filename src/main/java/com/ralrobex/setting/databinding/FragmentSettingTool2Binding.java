/*
 * Gives typed access to the settings list layout: four text rows and a switch under a LinearLayout
 * root. Both inflate overloads pass the new tree to bind, which finds the five views by id in the
 * order they are declared and builds the binding only when every one exists. The fields are set
 * once in the constructor and never change.
 */
package com.ralrobex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.setting.R;

/**
 * View binding for R.layout.fragment_setting_tool2: the views the settings code reads.
 */
public final class FragmentSettingTool2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvUserAgreement;
    public final TextView tvPrivacy;
    public final TextView tvAboutUs;
    public final TextView tvFeedBack;
    public final SwitchCompat settSwitch;

    private FragmentSettingTool2Binding(LinearLayout rootView, TextView tvUserAgreement, TextView tvPrivacy, TextView tvAboutUs, TextView tvFeedBack, SwitchCompat settSwitch) {
        this.rootView = rootView;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvAboutUs = tvAboutUs;
        this.tvFeedBack = tvFeedBack;
        this.settSwitch = settSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingTool2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingTool2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes layout params from parent without being attached. If attachToParent is
        // true, parent must be non-null because the view is added to it by hand.
        View root = inflater.inflate(R.layout.fragment_setting_tool2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingTool2Binding bind(View rootView) {
        // id tracks the lookup in progress, so the exception after the block names the first view
        // that is missing. If the switch alone is absent, it names settSwitch.
        int id;
        missingId: {
            id = R.id.tv_user_agreement;
            // Lookups search below the root only, so the root's own id never matches one of these.
            TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAgreement == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_about_us;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_feed_back;
            TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedBack == null) {
                break missingId;
            }

            id = R.id.settSwitch;
            // The generic result is cast to SwitchCompat on assignment, so a different view type
            // under this id throws ClassCastException.
            SwitchCompat settSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settSwitch == null) {
                break missingId;
            }

            // Reached only when all five views were found. The root must be a LinearLayout, or the
            // cast throws.
            return new FragmentSettingTool2Binding((LinearLayout) rootView, tvUserAgreement, tvPrivacy, tvAboutUs, tvFeedBack, settSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
