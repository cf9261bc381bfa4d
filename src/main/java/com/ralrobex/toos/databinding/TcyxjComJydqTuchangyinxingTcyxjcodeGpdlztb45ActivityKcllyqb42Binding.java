/*
 * Exposes the tv_text TextView and the LinearLayout root of one layout resource through a single
 * binding object. Both inflate overloads end in bind, and bind can also wrap a tree inflated
 * elsewhere. The constructor is private, so each instance comes from bind after tv_text has been
 * found.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKcllyqb42Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKcllyqb42Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * id is set as part of the lookup so the code after the labeled block can still read it once
     * break is taken. That code uses it to put the missing view's resource name into a
     * NullPointerException. A non-LinearLayout root fails at the cast.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKcllyqb42Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKcllyqb42Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKcllyqb42Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating detached keeps the returned view as the layout's root, while viewGroup still
     * supplies layout parameters. A true attachToParent calls addView, so viewGroup must not be
     * null then.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityKcllyqb42Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_kcllyqb42, viewGroup, false);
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
