/*
 * Holds typed references to a layout whose root is a LinearLayout containing a TextView with id
 * tv_text. Each inflate overload passes the inflated root to bind, which finds that view once and
 * throws if it is absent. The private constructor runs only after a successful lookup, so both
 * fields are always set.
 */
package com.ralrobex.toos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jydq.tuchangyinxing.R;

/**
 * View binding for R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_bjilny24_activity_jaectic60
 */
public final class TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityJaectic60Binding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    private final LinearLayout rootView;

    /**
     * Looked up by id tv_text under the root; never null once an instance exists.
     */
    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityJaectic60Binding(
            LinearLayout rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityJaectic60Binding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityJaectic60Binding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the root itself, with layout params taken from
        // the parent; attaching is done below via addView only on request.
        View root = inflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_bjilny24_activity_jaectic60, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityJaectic60Binding bind(
            View rootView) {
        int id;
        // This labeled block serves as an if/else: on a null lookup the break skips the return and
        // continues to the throw. The id is declared outside it so the throw can still use it.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityJaectic60Binding(
                    (LinearLayout) rootView, tvText);
        }
        // The id is converted to its resource name so the exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
