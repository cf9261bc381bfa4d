/*
 * Offers typed access to a LinearLayout layout resource and the tv_text TextView inside it.
 * Inflating through either overload produces the view tree and sends it to bind. bind is also
 * usable on a tree inflated elsewhere. bind locates tv_text, fails with an exception when it is
 * absent, and otherwise returns a binding over the root.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLxyhmkb36Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLxyhmkb36Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * Assigning id within the lookup lets the code after the labeled block read it once break is
     * taken on a null result. It uses that id to report the missing view's resource name. The cast
     * requires a LinearLayout root.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLxyhmkb36Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLxyhmkb36Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLxyhmkb36Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies only layout parameters because attachToRoot is false. The manual addView
     * attaches the view, so a true attachToParent must come with a non-null viewGroup.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityLxyhmkb36Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_lxyhmkb36, viewGroup, false);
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
