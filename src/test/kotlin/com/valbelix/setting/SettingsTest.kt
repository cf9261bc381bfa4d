/*
 * Robolectric tests for the settings module. The settings rows open the policy, about and feedback
 * pages with the expected extras, and the policy page shows its title and loads the given address
 * into its WebView. The switch writes "isSetting" into "myPreferences" and shows a toast only when
 * the user changes it. The feedback page swaps its form for a thanks panel, and the about page
 * shows a fixed version text. SettingToolFragment2 holds one settings fragment for the whole
 * process, so it is cleared before each test, and every activity runs inside use so the controller
 * is closed when the block ends.
 */
package com.valbelix.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralrobex.setting.R
import common.PolicyUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * This is a getter, so the context is fetched again on every access and always belongs to the
     * test that is running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * This is the preferences file the settings switch writes to; a later test in this class reads
     * it back.
     */
    private fun prefs() = context.getSharedPreferences("myPreferences", Context.MODE_PRIVATE)

    /** The settings page is one fragment object for the process; each test starts without it. */
    @Before
    fun forgetSettingsPage() = SettingToolFragment2.setInstance(null)

    /** Clicks the row and returns the intent the settings page started. */
    private fun SettSetActivity.open(id: Int): Intent {
        // A click may start at most one activity for this helper to be meaningful, since it
        // returns only the next queued intent.
        findViewById<View>(id).performClick()
        // Taking the intent off the queue lets consecutive open calls each see the intent of their
        // own row.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun settingsRowsOpenTheirPages() {
        // Because of use, the controller is closed when the block ends, even if an assertion
        // fails.
        Robolectric.buildActivity(SettSetActivity::class.java).setup().use { controller ->
            val page = controller.get()
            assertEquals("设置", page.findViewById<TextView>(R.id.titleTv).text.toString())

            val user = page.open(R.id.userTv)
            assertEquals(PolicyToolsSetActivity::class.java.name, user.component!!.className)
            assertEquals("用户协议", user.getStringExtra("TITLE"))
            // The policy address comes from PolicyUrls, so these rows and the policy page must use
            // the same constants.
            assertEquals(PolicyUrls.userAgreement, user.getStringExtra("CONTENT"))
            val privacy = page.open(R.id.provcyTv)
            assertEquals("隐私政策", privacy.getStringExtra("TITLE"))
            assertEquals(PolicyUrls.privacyPolicy, privacy.getStringExtra("CONTENT"))
            // For the about and feedback rows only the target class is checked; no extras are
            // expected.
            assertEquals(AboutToolSetActivity::class.java.name, page.open(R.id.aboutTv).component!!.className)
            assertEquals(FeedBackSettingActivity::class.java.name, page.open(R.id.feed_back_yijian_tools).component!!.className)

            // the policy page the row opened shows its title and loads its address
            Robolectric.buildActivity(PolicyToolsSetActivity::class.java, privacy).setup().use {
                // The privacy row's intent is passed into buildActivity, so the policy page
                // receives exactly the TITLE and CONTENT extras the row produced.
                val policy = it.get()
                assertEquals("隐私政策", policy.findViewById<TextView>(R.id.nameTv).text.toString())
                // The shadow WebView records the address given to loadUrl, so nothing is fetched
                // over the network.
                assertEquals(PolicyUrls.privacyPolicy, shadowOf(policy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            }
            page.findViewById<View>(R.id.backIv).performClick()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun switchStoresIsSettingAndToasts() {
        Robolectric.buildActivity(SettSetActivity::class.java).setup().use { controller ->
            val switch = controller.get().findViewById<CompoundButton>(R.id.settSwitch)
            // Each test starts with empty preferences, so the switch starts unchecked.
            assertFalse(switch.isChecked)
            // performClick toggles the checked state and runs the switch's change listener, which
            // does the write and the toast.
            switch.performClick()
            assertTrue(prefs().getBoolean("isSetting", false))
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun feedbackWithEmptyTextSubmitsAndShowsThanks() {
        Robolectric.buildActivity(FeedBackSettingActivity::class.java).setup().use { controller ->
            val page = controller.get()
            // The field starts empty, and the test shows that empty text is not rejected on
            // submit.
            assertEquals("", page.findViewById<EditText>(R.id.input_feed_back).text.toString())
            page.findViewById<View>(R.id.commit_feed).performClick()
            // Submitting hides the form panel and shows the second panel in its place.
            assertEquals(View.GONE, page.findViewById<View>(R.id.feed_back_layout_1).visibility)
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.feed_back_layout_2).visibility)
            page.findViewById<View>(R.id.leftBack).performClick()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun aboutPageShowsTheInstalledVersion() {
        Robolectric.buildActivity(AboutToolSetActivity::class.java).setup().use {
            assertEquals("关于我们", it.get().findViewById<TextView>(R.id.titleTv).text.toString())
            // The expected text is fixed, so it must match the version name the test build
            // reports.
            assertEquals("V1.0", it.get().findViewById<TextView>(R.id.versionTv).text.toString())
        }
    }

    @Test
    fun storedSwitchStateIsShownOnReopenWithoutWritingOrToasting() {
        // commit() writes synchronously, so the flag is stored before the activity reads it.
        prefs().edit().putBoolean("isSetting", true).commit()
        // the settings page is one fragment object held across visits: a second visit shows it again
        repeat(2) {
            Robolectric.buildActivity(SettSetActivity::class.java).setup().use { controller ->
                assertTrue(controller.get().findViewById<CompoundButton>(R.id.settSwitch).isChecked)
            }
        }
        // No toast on either visit shows that setting the switch from the stored value did not run
        // the handler that writes and toasts.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
