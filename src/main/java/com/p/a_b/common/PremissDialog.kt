/*
 * Modal dialog that shows a fixed storage-permission notice with agree and cancel buttons; each
 * button reports to the optional listener and then dismisses the dialog. When finishOnDismiss is
 * set, any dismissal also finishes the host, including one from the back key, so the context
 * passed in must then be an Activity.
 */
package com.p.a_b.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

class PremissDialog : Dialog {
    var hostContext: Context
    var listener: ProtocolListener? = null

    var finishOnDismiss: Boolean = false

    constructor(context: Context) : super(context) {
        this.hostContext = context
        setupViews()
    }

    fun setupViews() {
        val view = LayoutInflater.from(hostContext).inflate(
            R.layout.notes_premiss_dlg, null
        )
        setContentView(view)
        // Runs after either button's callback because the buttons dismiss the dialog; the cast
        // needs an Activity host whenever finishOnDismiss is true.
        setOnDismissListener { dialog: DialogInterface? ->
            if (this.finishOnDismiss) {
                (this.hostContext as Activity).finish()
            }
        }
        setCanceledOnTouchOutside(false)

        // These lookups only work after setContentView above, and the !! assumes the inflated
        // layout defines each of these ids.
        val protocolContentTv = findViewById<TextView>(R.id.protocol_content)!!
        protocolContentTv.text = "为了您访问缓存文件，我们会申请存储权限"

        val agreeTv = findViewById<TextView>(R.id.protocol_agree)!!
        agreeTv.setOnClickListener { view: View? ->
            listener?.onAgree()
            dismiss()
        }

        val cancelTv = findViewById<TextView>(R.id.protocol_cancel)!!
        cancelTv.setOnClickListener { view: View? ->
            listener?.onCancel()
            dismiss()
        }
    }

    interface ProtocolListener {
        fun onAgree()
        fun onCancel()
    }
}
