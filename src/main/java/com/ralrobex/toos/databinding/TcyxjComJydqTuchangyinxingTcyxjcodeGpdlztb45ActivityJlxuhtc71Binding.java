/*
 * Ties a LinearLayout layout resource to a binding object that keeps its root and its tv_text
 * TextView. Views reach bind either from the inflate overloads or from a caller-supplied tree.
 * bind rejects a tree lacking tv_text before any binding exists, so both fields are non-null once
 * constructed.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJlxuhtc71Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJlxuhtc71Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * Assigning id within the findChildViewById call keeps it available after break exits the
     * labeled block. This is how the thrown NullPointerException reports the missing view's
     * resource name. A non-LinearLayout root fails at the cast.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJlxuhtc71Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJlxuhtc71Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJlxuhtc71Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached, using viewGroup only for layout parameters, and then added
     * manually. A true attachToParent with a null viewGroup therefore fails at addView.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJlxuhtc71Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_jlxuhtc71, viewGroup, false);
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
