/*
 * Checks the Compose screen of TextSizeSettingsActivity: picking a size opens a confirmation
 * prompt, and confirming writes Settings.System.FONT_SCALE only when the WRITE_SETTINGS app-op
 * allows it. allowWriteSettings flips that app-op through the AppOpsManager shadow, and fontScale
 * reads the stored value back with 1.0 as the default. choose clicks the size, checks that the
 * prompt is shown, clicks the button and waits, in that order.
 */
package com.p.a_b.common

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextSizeSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<TextSizeSettingsActivity>()

    private fun fontScale() = Settings.System.getFloat(rule.activity.contentResolver, Settings.System.FONT_SCALE, 1.0f)

    private fun allowWriteSettings(allowed: Boolean) {
        val appOps = rule.activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_ERRORED denies the op. The uid and package are this app's own, so a check made from
        // the activity sees the mode set here.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), rule.activity.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    private fun choose(size: String, button: String) {
        rule.onNodeWithText(size).performClick()
        rule.onNodeWithText("设置系统字体大小提示").assertIsDisplayed()
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    @Test
    fun largeTextWritesTheFontScaleWhenAllowed() {
        allowWriteSettings(true)
        choose("大文字", "设置")
        // Confirming with permission writes 1.45 at once, updates the displayed scale and
        // dismisses the prompt.
        assertEquals(1.45f, fontScale())
        rule.onNodeWithText("当前系统设置缩放: 1.45x").assertIsDisplayed()
        rule.onNodeWithText("设置系统字体大小提示").assertDoesNotExist()
    }

    @Test
    fun withoutPermissionSetAsksForItAppliesTheChoiceOnReturnAndCancelChangesNothing() {
        allowWriteSettings(false)
        choose("小文字", "设置")
        // Without permission nothing is written. The system write-settings screen is started for a
        // result and addressed to this package by its package: URI.
        assertEquals(1.0f, fontScale())
        val asked = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.action)
        assertEquals("package:" + rule.activity.packageName, asked.dataString)

        // The permission is granted before the result comes back. Even a cancelled result makes
        // the activity retry the pending choice, which then writes 1.15.
        allowWriteSettings(true)
        shadowOf(rule.activity).receiveResult(asked, Activity.RESULT_CANCELED, null)
        rule.waitForIdle()
        assertEquals(1.15f, fontScale())

        // Cancel on the prompt leaves the scale at 1.15.
        choose("中文字", "取消")
        assertEquals(1.15f, fontScale())
    }
}
