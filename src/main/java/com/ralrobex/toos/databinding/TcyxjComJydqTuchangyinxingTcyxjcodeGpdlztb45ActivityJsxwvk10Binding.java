/*
 * Gives typed access to a LinearLayout layout and its tv_text TextView. inflate turns the layout
 * resource into a view tree, attaches it on request, and passes it on. bind verifies that tv_text
 * is present under the root and builds the binding, so callers get either a complete binding or an
 * exception.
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

public final class TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJsxwvk10Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvText;

    private TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJsxwvk10Binding(final LinearLayout rootView,
            final TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    /**
     * On a missing tv_text, break leaves the labeled block with id already set by the lookup. The
     * resource name of that id then goes into the NullPointerException message. The cast requires
     * rootView to be a LinearLayout.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJsxwvk10Binding bind(final View rootView) {
        int id;
        missingId:
        {
            final TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_text);
            if (tvText == null) {
                break missingId;
            }
            return new TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJsxwvk10Binding((LinearLayout) rootView, tvText);
        }
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJsxwvk10Binding inflate(
            final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToRoot false, viewGroup only provides layout parameters. Attaching is done by
     * addView, so attachToParent true needs a non-null viewGroup, and bind always receives the
     * inflated root itself.
     */
    public static TcyxjComJydqTuchangyinxingTcyxjcodeGpdlztb45ActivityJsxwvk10Binding inflate(
            final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.tcyxj_com_jydq_tuchangyinxing_tcyxjcode_gpdlztb45_activity_jsxwvk10, viewGroup, false);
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
