/*
 * Robolectric tests that drive SplashActivity through its consent flow. On a first start the
 * activity shows the protocol panel. Agreeing stores the "isAgressment" flag through SPUtil and
 * starts MainWeatherActivity. Disagreeing opens a ConfirmDialog that either closes the app without
 * storing anything or stores consent and goes on. Each test clears the SPUtil holder first, and
 * both starts inside one test share the same preferences, so a second start sees what the first
 * one stored.
 */
package com.ralrobex.tooscustomproject.privacy

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jydq.tuchangyinxing.R
import com.p.a_b.MainWeatherActivity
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
import org.robolectric.shadows.ShadowDialog

/** The start: consent on the first start, straight on afterwards. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /**
     * JUnit builds a new SplashTest for every test method, so this is the Application that
     * Robolectric created for the current test.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun freshProcess() {
        // If this were not cleared, SPUtil could stay bound to an earlier test's Application, and
        // agreed() or the activity could read preferences left over from that test.
        SPUtil.instance = null // the holder keeps the first Application of the process
    }

    /**
     * setup() runs create, start, resume and visible, so the views are laid out and clickable when
     * the activity is returned.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    /**
     * The default is false, so a key that was never written counts as not agreed.
     */
    private fun agreed() = SPUtil.getInstance(app).prefs.getBoolean("isAgressment", false)
    /**
     * nextStartedActivity removes the intent from the shadow's queue and gives null when nothing
     * was started; the exit path relies on that null.
     */
    private fun opened(activity: SplashActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun agreeOpensTheMainScreenAndIsRemembered() {
        val first = start()
        // Nothing is stored yet, so the consent panel shows and the splash view stays hidden.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.protocol)!!.visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.splash_view)!!.visibility)
        first.findViewById<View>(R.id.btn_agree2)!!.performClick()
        assertTrue(agreed())
        assertEquals(MainWeatherActivity::class.java.name, opened(first))
        assertTrue(first.isFinishing)

        // A second start in the same test reads the flag stored above, skips the panel and goes
        // straight to the main screen.
        val second = start()
        assertEquals(MainWeatherActivity::class.java.name, opened(second))
        assertTrue(second.isFinishing)
    }

    @Test
    fun disagreeAsksAgainThenClosesWithoutStoringOrContinues() {
        val first = start()
        first.findViewById<View>(R.id.tv_disagree2)!!.performClick()
        // The cast fails with ClassCastException if the newest dialog is of another type, which
        // also checks which dialog was opened.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_disagree_exit)!!.performClick()
        assertTrue(first.isFinishing)
        assertFalse(agreed())
        // Closing after a refusal must start no activity, so the queue stays empty.
        assertNull(opened(first))

        // Nothing was stored on exit, so this start asks for consent again.
        val second = start()
        second.findViewById<View>(R.id.tv_disagree2)!!.performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).findViewById<View>(R.id.tv_agree_continue)!!.performClick()
        assertTrue(agreed())
        assertEquals(MainWeatherActivity::class.java.name, opened(second))
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val splash = start()
        // Each pair is a link's view id and the TITLE extra expected on the intent it starts.
        for ((id, title) in listOf(R.id.tv_protocols_user to "用户协议", R.id.tv_protocols_private to "隐私政策")) {
            splash.findViewById<View>(id)!!.performClick()
            // The intent is taken off the queue, so the second pass sees only the second link's
            // intent.
            val intent = shadowOf(splash).nextStartedActivity
            assertEquals(XieYiActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("TITLE"))
            // Only the scheme prefix is checked, so the exact address can change without breaking
            // this test.
            assertTrue(intent.getStringExtra("CONTENT")!!.startsWith("http"))
        }
    }
}
