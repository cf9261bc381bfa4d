/*
 * Shows an about screen with a fixed title, a version label and a tappable logo. handleLogoTaps
 * counts the logo taps, and on the tenth it reads the Android ID through getAndroidId, puts it on
 * the system clipboard and shows it in a toast. The binding is set in onCreate and must exist
 * before getBinding is used.
 */
package com.valbelix.setting

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.ralrobex.setting.databinding.ActivityAboutUsToolBinding
import common.AppInfo

class AboutToolSetActivity : BaseSetActivity() {

    private var binding: ActivityAboutUsToolBinding? = null

    /**
     * Counts logo taps since the last copy; it lives only in this instance, so a recreated
     * activity starts again from zero.
     */
    private var tapCount = 0

    fun onBackClicked(view: View) {
        finish()
    }

    fun onLogoClicked(view: View) {
        handleLogoTaps()
    }
    /**
     * 读取 Android ID，出错时返回空字符串
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String = try {
                Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } catch (_: Throwable) {
                ""
            }
    private fun getBinding(): ActivityAboutUsToolBinding {
        return binding!!
    }

    private fun handleLogoTaps() {
        // Every tenth tap copies and the counter restarts: taps 1 to 9 do nothing, tap 10 copies
        // and resets to 0, and tap 20 copies again.
        tapCount++
        if (tapCount >= 10) {
            tapCount = 0
            val ANDROID_ID = getAndroidId(this)
            val myClipboard: ClipboardManager =
                getSystemService("clipboard") as ClipboardManager //获取剪切板实例
            val myClip: ClipData =
                ClipData.newPlainText("Label", ANDROID_ID) //分别为数据标号和数据本身
            myClipboard.primaryClip = myClip //此时系统会将其加入到剪切板
            Toast.makeText(this, "已复制到粘贴板：${ANDROID_ID}", Toast.LENGTH_LONG).show()

        }
    }
    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        binding = ActivityAboutUsToolBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        binding!!.backIv.setOnClickListener { view: View ->
            onBackClicked(
                view
            )
        }
        binding!!.titleTv.text = "关于我们"
        // Prefixes the version name with V, so a version name of 1.2.0 shows as V1.2.0.
        binding!!.versionTv.text = "V"+ AppInfo.getVersionName(this)
        binding!!.logo.setOnClickListener { view: View ->
            onLogoClicked(
                view
            )
        }
    }
}
