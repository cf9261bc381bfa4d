/*
 * Binds a LinearLayout layout resource to typed fields for its root and its tv_text TextView. The
 * inflate overloads create the view tree and delegate to bind, which searches for tv_text beneath
 * the root and builds the binding. The search can also run on any view tree supplied directly.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLddwhsb44Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLddwhsb44Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * Setting id inside the lookup call keeps it readable after break leaves the labeled block.
     * This allows the exception to name the missing view by resource name rather than by number. A
     * root that is not a LinearLayout fails at the cast.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLddwhsb44Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLddwhsb44Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLddwhsb44Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only contributes layout parameters, since the inflater is told not to attach. The
     * later addView handles attaching, so attachToParent true with a null viewGroup fails there.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLddwhsb44Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_lddwhsb44, viewGroup, false);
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
