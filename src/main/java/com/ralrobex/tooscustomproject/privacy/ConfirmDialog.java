/*
 * A confirmation dialog with two buttons that cannot be cancelled. It reports the user's choice to
 * an optional ConfirmListener and then closes itself. The buttons are wired in the constructor,
 * but each click handler reads the listener field when the click happens, so a listener passed to
 * setListener after construction is still called.
 */
package com.ralrobex.tooscustomproject.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jydq.tuchangyinxing.R;

public class ConfirmDialog extends Dialog {

    public TextView disagreeButton;
    public TextView agreeButton;

    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.dialog_confirm);
        bindViews();
        // Back presses and outside touches cannot close the dialog, so it closes only through one
        // of the two buttons, and a choice is always reported when a listener is set.
        setCancelable(false);
    }

    public final void bindViews() {
        disagreeButton = (TextView) findViewById(R.id.tv_disagree_exit);
        agreeButton = (TextView) findViewById(R.id.tv_agree_continue);

        disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before dismiss(), which is the opposite order to
                    // ProtocolDialog.
                    listener.onDisagree();
                }
                dismiss();
            }
        });

        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
            }
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onDisagree();
        void onAgree();
    }
}
