/*
 * Gives code one object holding the LinearLayout root and the tv_text TextView of a layout
 * resource. inflate builds that tree, optionally adds it to a parent, and calls bind. bind finds
 * tv_text among the root's descendants and refuses to build a binding without it. Existing trees
 * can be passed to bind directly.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLigobdb29Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLigobdb29Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * When the lookup returns null, break skips the return and continues below the labeled block.
     * id was assigned during the lookup, so its resource name can go into the
     * NullPointerException. The cast requires rootView to be a LinearLayout.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLigobdb29Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLigobdb29Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLigobdb29Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Detached inflation lets bind receive the layout root while viewGroup still sets layout
     * parameters. addView attaches afterwards, so attachToParent true requires a non-null
     * viewGroup.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLigobdb29Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_ligobdb29, viewGroup, false);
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
