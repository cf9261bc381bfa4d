/*
 * An agreement dialog with agree and disagree buttons and two links to policy pages. Agree and
 * disagree close the dialog first and then notify the optional AgreementListener. The link clicks
 * start PolicyToolsSetActivity and leave the dialog open. There is no setter for the listener, so
 * callers assign the public field directly.
 */
package com.ralrobex.tooscustomproject.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.jydq.tuchangyinxing.R;
import com.valbelix.setting.PolicyToolsSetActivity;

import common.PolicyUrls;

public class ProtocolDialog extends Dialog {

    public Context context;

    public AgreementListener listener;

    public ProtocolDialog(Context context) {
        super(context);
        this.context = context;
        setupViews();
    }

    public final void setupViews() {
        // Only outside touches are blocked. setCancelable is never called, so a back press can
        // still close the dialog, and then neither listener method runs.
        setCanceledOnTouchOutside(false);
        // The inflated view is kept in a local so that the findViewById calls below can reach the
        // buttons and links inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol_layout, null);
        setContentView(view);

        view.findViewById(R.id.agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener reacts,
                // for example by opening another screen.
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        view.findViewById(R.id.not_agreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });

        // Each link opens the policy page with a TITLE and a CONTENT URL.
        view.findViewById(R.id.protocol_url_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the context passed to the constructor; when the
                // policy page finishes, the user comes back to this dialog.
                Intent intent = new Intent(context, PolicyToolsSetActivity.class);
                intent.putExtra("TITLE","隐私政策");
                intent.putExtra("CONTENT", PolicyUrls.privacyPolicy);
                context.startActivity(intent);
            }
        });
        // Uses the same extra keys as the first link, with a different title and
        // PolicyUrls.userAgreement as the address.
        view.findViewById(R.id.protocol_url_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PolicyToolsSetActivity.class);
                intent.putExtra("TITLE","用户协议");
                intent.putExtra("CONTENT", PolicyUrls.userAgreement);
                context.startActivity(intent);
            }
        });
    }

    public interface AgreementListener {
        void onAgree();
        void onDisagree();
    }
}
