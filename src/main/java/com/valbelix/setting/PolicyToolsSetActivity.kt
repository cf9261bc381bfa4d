/*
 * Shows a policy page in a WebView under a dark-font status bar, reading its heading and address
 * from the TITLE and CONTENT extras; the fragments in this package start it with a fixed heading
 * and a URL from PolicyUrls.
 */
package com.valbelix.setting

import android.os.Bundle
import android.view.View
import com.ralrobex.setting.databinding.ActivityPolicyToolsSetBinding
import com.gyf.immersionbar.ImmersionBar

class PolicyToolsSetActivity : BaseSetActivity() {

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
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding = ActivityPolicyToolsSetBinding.inflate(
            layoutInflater
        )
        setContentView(getBinding().root)

        if (intent != null) {
            title = intent.getStringExtra(
                TITLE_EXTRA
            ).toString()
            url = intent.getStringExtra(
                CONTENT_EXTRA
            ).toString()
        }
        binding!!.backIv.setOnClickListener { view: View -> onBackClicked(view) }

        // Here the heading goes into nameTv and titleTv is hidden, whereas
        // PolicyDefaultToolsSetActivity writes it into titleTv; a missing extra shows as the text
        // null.
        binding!!.titleTv.visibility = View.GONE

        binding!!.nameTv.text = title
        binding!!.webview.loadUrl(url)
    }

    companion object {
        val TITLE_EXTRA: String = "TITLE"
        val CONTENT_EXTRA: String = "CONTENT"
    }
}
