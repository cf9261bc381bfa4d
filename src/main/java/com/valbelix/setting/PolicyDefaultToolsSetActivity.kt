/*
 * Opens a page in a WebView, taking the title and the address from the TITLE and CONTENT intent
 * extras named in the companion object; callers must put both extras before starting it.
 */
package com.valbelix.setting

import android.os.Bundle
import android.view.View
import com.ralrobex.setting.databinding.ActivityPolicyToolsSetBinding

class PolicyDefaultToolsSetActivity : BaseSetActivity() {
    private var binding: ActivityPolicyToolsSetBinding? = null

    private var title = ""
    private var url = ""


    fun onBackClicked(view: View) {
        finish()
    }

    private fun getBinding(): ActivityPolicyToolsSetBinding {
        return binding!!
    }

    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        binding = ActivityPolicyToolsSetBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        if (intent != null) {
            // A missing extra becomes the text null through toString, so the title shows null and
            // the WebView is asked to load null.
            title = intent.getStringExtra(TITLE_EXTRA).toString()
            url = intent.getStringExtra(CONTENT_EXTRA).toString()

        }
        binding!!.backIv.setOnClickListener { view: View -> onBackClicked(view) }
        binding!!.titleTv.text = title

        binding!!.webview.loadUrl(url)
    }

    companion object {
        val TITLE_EXTRA: String = "TITLE"
        val CONTENT_EXTRA: String = "CONTENT"
    }
}
