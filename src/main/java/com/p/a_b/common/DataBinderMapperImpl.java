/*
 * Resolves base_app_bar, the only layout it knows, to a BaseAppBarBindingImpl. A view is accepted
 * only when the layout id matches and the root's tag equals the expected tag. Any other layout id
 * yields null rather than an error, while a matching id with a missing or different tag throws.
 * getLayoutId and convertBrIdToString handle the reverse lookups and return 0 or null for anything
 * unknown.
 */
package com.p.a_b.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.p.a_b.common.databinding.BaseAppBarBindingImpl;

/**
 * Maps this package's data-binding layout (base_app_bar, root tagged "layout/base_app_bar_0") to its
 * binding, as the data-binding compiler's mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * getDataBinder and getLayoutId both compare against this string, so it must match the tag on
     * the inflated root.
     */
    private static final String BASE_APP_BAR_TAG = "layout/base_app_bar_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.base_app_bar) {
            return null;
        }
        // Checked only after the layout id matched. A null tag and a wrong tag throw different
        // exceptions, and the second one names the tag it received.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!BASE_APP_BAR_TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for base_app_bar is invalid. Received: " + tag);
        }
        return new BaseAppBarBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // base_app_bar has a single root; merge layouts are the only multi-root ones
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return BASE_APP_BAR_TAG.equals(tag) ? R.layout.base_app_bar : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all: return "_all";
            case BR.isclose: return "isclose";
            default: return null;
        }
    }
}
