/*
 * Wraps the settings screen's layout, whose root is a FrameLayout with no child bound by id.
 * inflate builds the tree and bind only checks and casts the root.
 */
package com.ralrobex.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ralrobex.setting.R;

/**
 * View binding for R.layout.activity_setting_tool: the views the settings code reads.
 */
public final class ActivitySettingToolBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivitySettingToolBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true it must be non-null, as the
        // view is added to it here.
        View root = inflater.inflate(R.layout.activity_setting_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingToolBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any type other than FrameLayout throws ClassCastException.
        return new ActivitySettingToolBinding((FrameLayout) rootView);
    }
}
