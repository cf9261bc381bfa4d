/*
 * Holds the root LinearLayout of one layout resource along with its tv_text TextView. The
 * one-argument inflate delegates with no parent. The three-argument inflate builds the tree,
 * optionally adds it to a parent, and hands it to bind. bind is the single place where a binding
 * is built, so every path checks that tv_text exists.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJcxbxmc64Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJcxbxmc64Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * Returns a binding only when tv_text is found among the descendants of view. Otherwise it
     * throws a NullPointerException carrying the resource name of tv_text. A view that is not a
     * LinearLayout fails at the cast.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJcxbxmc64Binding bind(final View view) {
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
        if (textView != null) {
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJcxbxmc64Binding((LinearLayout) view, textView);
        }
        final String name = view.getResources().getResourceName(R.id.tv_text);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJcxbxmc64Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent passed to inflate only shapes layout parameters, because attachToRoot is false.
     * Adding the view afterwards means attachToParent true requires a non-null viewGroup.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJcxbxmc64Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_jcxbxmc64, viewGroup, false);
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
