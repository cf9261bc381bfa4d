/*
 * Walks the agreement and about rows of XieYiSetActivity. The first two rows open
 * WeatherWebViewActivity with URLs from common.PolicyUrls, and the third opens AboutActivity.
 * Calling recreate() right after setup checks that a configuration change leaves exactly one
 * fragment instead of adding a second.
 */
package com.p.a_b.weather

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jydq.tuchangyinxing.R
import com.p.a_b.view
import com.p.a_b.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeatherSettingsTest {
    @Test
    fun agreementPagesAndAbout() {
        val activity = Robolectric.buildActivity(XieYiSetActivity::class.java).setup().recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        // Rows are bound asynchronously; once position 2 is bound, all three rows exist.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        // row fails with a null assertion if the position is not bound.
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

        assertEquals("用户协议", row(0).findViewById<TextView>(R.id.tv_item_title)!!.text.toString())
        row(0).performClick()
        val user = shadowOf(activity).nextStartedActivity
        assertEquals(WeatherWebViewActivity::class.java.name, user.component!!.className)
        assertEquals(common.PolicyUrls.userAgreement, user.getStringExtra("url"))
        row(1).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(common.PolicyUrls.privacyPolicy, privacy.getStringExtra("url"))
        // Building the page from the captured intent checks that it sets its title and loads the
        // URL, which the WebView shadow records.
        val page = Robolectric.buildActivity(WeatherWebViewActivity::class.java, privacy).setup().get()
        assertEquals("隐私政策", page.view<TextView>(R.id.tv_title).text.toString())
        assertEquals(common.PolicyUrls.privacyPolicy, shadowOf(page.view<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        row(2).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("关于我们", about.view<TextView>(R.id.tv_title).text.toString())
        // The version text is a fixed string.
        assertEquals("V1.0.0", about.view<TextView>(R.id.tv_version_code).text.toString())
        about.view<View>(R.id.iv_back).performClick()
        // The back button finishes the about page.
        assertTrue(about.isFinishing)
    }
}
