/*
 * Wraps a LinearLayout layout and exposes its tv_text TextView as a typed field. Both inflate
 * overloads build the view tree and pass it to bind, which finds the TextView under the given root
 * and stores it together with that root. A view tree built elsewhere can go straight to bind.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityImqicvc73Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityImqicvc73Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * The id is assigned inside the lookup so that it is still set after break leaves the labeled
     * block, which lets the NullPointerException name the missing view by its resource name. A
     * root that is not a LinearLayout fails at the cast instead.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityImqicvc73Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityImqicvc73Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityImqicvc73Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attachToRoot false uses viewGroup only for layout parameters. The view is
     * then added by hand, so passing true for attachToParent needs a non-null viewGroup.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityImqicvc73Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_imqicvc73, viewGroup, false);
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
