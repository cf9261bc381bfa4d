/*
 * Covers two privacy screens. XieYiActivity takes its title and page address from the TITLE and
 * CONTENT extras. ConfirmDialog reports each of its two buttons to a ConfirmListener and dismisses
 * itself. The WebView shadow records the loaded URL rather than fetching it.
 */
package com.ralrobex.tooscustomproject.privacy

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jydq.tuchangyinxing.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementPagesTest {

    @Test
    fun agreementPageShowsTitleLoadsContentAndBackFinishes() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), XieYiActivity::class.java)
            .putExtra("TITLE", "用户协议").putExtra("CONTENT", "http://127.0.0.1/agreement/user")
        // use closes the controller when the block ends.
        Robolectric.buildActivity(XieYiActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertEquals("用户协议", activity.findViewById<TextView>(R.id.title_tv)!!.text.toString())
            assertEquals("http://127.0.0.1/agreement/user", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            activity.findViewById<android.view.View>(R.id.backIv)!!.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun confirmDialogButtonsReachTheirListenerAndClose() {
        // A plain AppCompatActivity is enough to host the dialog.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = ConfirmDialog(activity)
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onDisagree() { calls += "disagree" }
            override fun onAgree() { calls += "agree" }
        })
        // The same dialog is shown a second time, so after a dismiss it must be showable again and
        // keep its listener.
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_disagree_exit)!!.performClick()
        assertFalse(dialog.isShowing)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_agree_continue)!!.performClick()
        assertFalse(dialog.isShowing)
        // Each button called only its own method, once, in click order.
        assertEquals(listOf("disagree", "agree"), calls)
    }
}
