/*
 * Holds typed references to a layout whose root is a LinearLayout containing a TextView with id
 * tv_text. Both inflate overloads lead into bind, which looks that view up once and throws if it
 * is absent, so no instance exists without it.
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
 * View binding for R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_bjilny24_activity_gikcprb43
 */
public final class TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityGikcprb43Binding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    private final LinearLayout rootView;

    /**
     * Child found under the root by id tv_text; never null, because bind throws instead of
     * constructing without it.
     */
    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityGikcprb43Binding(
            LinearLayout rootView, TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityGikcprb43Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityGikcprb43Binding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it, with attach set
        // to false, so the inflater returns the root itself; attaching is done by the explicit
        // addView below.
        View root = inflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_bjilny24_activity_gikcprb43, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityGikcprb43Binding bind(View rootView) {
        TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
        if (tvText == null) {
            // getResourceName turns the numeric id into its full resource name, so the message
            // ends in something like :id/tv_text instead of a raw integer.
            String missingId = rootView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if a view with some other root type is passed to
        // bind.
        return new TcyxjComJydqTuchangyinxingTcyxjcodeBjilny24ActivityGikcprb43Binding((LinearLayout) rootView, tvText);
    }
}
