/*
 * Gives typed access to the about screen's layout: a back button, a title, a logo and a version
 * line under a LinearLayout root. Both inflate overloads build the view tree and hand it to bind.
 * bind finds the four children by id in a fixed order and builds the binding only when all of them
 * exist. Nothing here is annotated for nullness, but bind never returns a binding that holds a
 * null view.
 */
package com.ralrobex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrobex.setting.R;

/**
 * View binding for R.layout.activity_about_us_tool: the views the settings code reads.
 */
public final class ActivityAboutUsToolBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backIv;
    public final TextView titleTv;
    public final ImageView logo;
    public final TextView versionTv;

    private ActivityAboutUsToolBinding(LinearLayout rootView, ImageView backIv, TextView titleTv, ImageView logo, TextView versionTv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.titleTv = titleTv;
        this.logo = logo;
        this.versionTv = versionTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutUsToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params. When attachToParent is true it must be
        // non-null, because the view is added to it by hand below.
        View root = inflater.inflate(R.layout.activity_about_us_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsToolBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a view is missing the block exits with that
        // view's id and the exception names it. For example, the message names logo if backIv and
        // titleTv were found.
        int id;
        missingId: {
            id = R.id.backIv;
            // findChildViewById searches below the root, so the root's own id never matches.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.versionTv;
            TextView versionTv = ViewBindings.findChildViewById(rootView, id);
            if (versionTv == null) {
                break missingId;
            }

            // A root that isn't a LinearLayout throws ClassCastException here.
            return new ActivityAboutUsToolBinding((LinearLayout) rootView, backIv, titleTv, logo, versionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
