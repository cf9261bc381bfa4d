/*
 * Robolectric tests that launch the guide activities and check what they show. The two Compose
 * guides are queried by text and content description through an empty compose rule, which attaches
 * to whatever activity ActivityScenario starts. The picture guide is built once per type string
 * with Robolectric.buildActivity, and its image resource is compared through the drawable's
 * shadow. Each test also presses a back control and checks that the activity is finishing.
 */
package com.base.scenic.activity

import android.content.Intent
import android.widget.ImageView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.base.kld.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun shanghaiGuideShowsItsSpotAndBackCloses() {
        ActivityScenario.launch(DisneyShangHaiScenicDetailActivity::class.java).use { scenario ->
            compose.onNodeWithContentDescription("上海迪士尼度假区大门").assertExists()
            compose.onNodeWithText("上海迪士尼度假区：奇幻童话之旅").assertExists()
            compose.onNodeWithText("二、主题园区").assertExists()
            compose.onNodeWithContentDescription("迪士尼美食").assertExists()
            // The back icon is found by an empty content description, and the query fails if more
            // than one node carries it.
            compose.onNodeWithContentDescription("").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun hongKongAndLeShanGuidesRenderTheirSections() {
        ActivityScenario.launch(DisneyHongKongDetailActivity::class.java).use {
            compose.onNodeWithText("香港迪士尼乐园：梦幻王国全攻略").assertExists()
            compose.onNodeWithText("7. 灰熊山谷: 西部矿车主题过山车，刺激与乐趣并存。").assertExists()
        }
        ActivityScenario.launch(LeShanScenicDetailActivity::class.java).use {
            compose.onNodeWithText("乐山 & 峨眉山:佛国仙山，人间胜境").assertExists()
            compose.onNodeWithText("三、总结").assertExists()
        }
    }

    @Test
    fun eachPictureGuideTypeShowsItsOwnPicture() {
        val expected = mapOf(
            "故宫博物院" to R.drawable.guggong_bg2, "外滩" to R.drawable.waitan, "西湖" to R.drawable.xihu,
            "环球度假区" to R.drawable.huanqiiu, "九寨沟" to R.drawable.jiuzhaigou,
            "兵马俑" to R.drawable.bingmayong, "八达岭长城" to R.drawable.badaling
        )
        // The extra pair with null expects no drawable at all for that type.
        for ((type, picture) in expected + ("颐和园" to null)) {
            val intent = Intent(ApplicationProvider.getApplicationContext(), EditorPicTipsActivity::class.java).putExtra("type", type)
            val activity = Robolectric.buildActivity(EditorPicTipsActivity::class.java, intent).setup().get()
            val image = activity.requireViewById<ImageView>(R.id.imageview)
            // createdFromResId is the resource id Robolectric recorded for the drawable, and
            // passing type as the message names the failing case.
            if (picture == null) assertNull(image.drawable) else assertEquals(type, picture, shadowOf(image.drawable).createdFromResId)
            activity.requireViewById<ImageView>(R.id.tips_back).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
