/*
 * Binds R.layout.dialog_confirm, a LinearLayout root holding an agree-and-continue text view and a
 * disagree-and-exit text view. inflate creates the tree and calls bind. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class DialogConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvAgreeContinue;

    public final TextView tvDisagreeExit;

    private DialogConfirmBinding(LinearLayout rootView, TextView tvAgreeContinue,
            TextView tvDisagreeExit) {
        this.rootView = rootView;
        this.tvAgreeContinue = tvAgreeContinue;
        this.tvDisagreeExit = tvDisagreeExit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false lets the root take layout parameters from parent while the root itself
     * is still returned. A true flag then adds the root to parent, which requires a non-null
     * parent.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_agree_continue;
            TextView tvAgreeContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreeContinue == null) {
                break missingId;
            }

            id = R.id.tv_disagree_exit;
            TextView tvDisagreeExit = ViewBindings.findChildViewById(rootView, id);
            if (tvDisagreeExit == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. tv_agree_continue is
            // checked first, so when both views are missing the error names that id.
            return new DialogConfirmBinding((LinearLayout) rootView, tvAgreeContinue, tvDisagreeExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
