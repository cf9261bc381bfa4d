/*
 * Hosts ToolsFragment in a plain AppCompatActivity and checks that each of the four sections, with
 * one sample tool each, can be scrolled into view. It also checks that tapping a tool starts no
 * activity.
 */
package com.p.a_b

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Hosted as TreasureActivity hosts it (fragment_type ToolsType: added to android.R.id.content);
     * TreasureActivity itself joins the build once VRFragment and BusStopsFragment do.
     */
    @Test
    fun toolsPageShowsTheFourSectionsAndATapOpensNothing() {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { controller ->
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ToolsFragment()).commit()
            rule.onNodeWithText("工具").assertIsDisplayed()
            for ((section, tool) in listOf("PDF处理" to "PDF转图片", "图片处理" to "像素图", "计算器" to "汇率换算", "其他" to "随机数生成")) {
                // The list scrolls, so each tool is brought into view first. The section header
                // must be displayed alongside it, which holds only while each header sits near its
                // tools.
                rule.onNode(hasScrollAction()).performScrollToNode(hasText(tool))
                rule.onNodeWithText(section).assertIsDisplayed()
                rule.onNodeWithText(tool).assertIsDisplayed()
            }
            rule.onNodeWithText("随机数生成").performClick()
            // A null result means the tap started no activity.
            assertNull(shadowOf(controller.get()).nextStartedActivity)
        }
    }
}
