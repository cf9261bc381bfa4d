/*
 * Maps one LinearLayout layout resource onto a binding holding its root and tv_text TextView.
 * Control runs from either inflate overload, or from a caller's existing tree, into bind. bind
 * looks up tv_text, throws if it is absent, and otherwise wraps both views.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKmrhry24Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKmrhry24Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * Because id is assigned in the findChildViewById argument, it survives the break out of the
     * labeled block. The failure path can then resolve the missing view's resource name for the
     * NullPointerException message. A root other than a LinearLayout fails at the cast.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKmrhry24Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKmrhry24Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKmrhry24Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater means viewGroup only shapes layout parameters. The explicit
     * addView then does the attaching, which requires a non-null viewGroup whenever attachToParent
     * is true.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKmrhry24Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_kmrhry24, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
