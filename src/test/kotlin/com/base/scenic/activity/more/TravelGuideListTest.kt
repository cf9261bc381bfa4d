/*
 * Robolectric tests for the travel list screen and the article screen it opens. open starts
 * TravelMoreActivity with a type extra that selects the category. rowText forces a layout so that
 * findViewHolderForAdapterPosition has holders to return. The tests read row texts, tag colours
 * and the next started intent. A tap on a list row is followed into TravelShowActivity, built from
 * the captured intent.
 */
package com.base.scenic.activity.more

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.base.kld.R
import com.base.scenic.activity.more.entitys.TravelEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TravelGuideListTest {

    private fun open(type: String): TravelMoreActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TravelMoreActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(TravelMoreActivity::class.java, intent).setup().get()
    }

    private fun RecyclerView.rowText(position: Int, id: Int): TextView {
        // Without a measure and layout pass, no rows are attached and
        // findViewHolderForAdapterPosition returns null; the 4000-pixel height lets the positions
        // read here be laid out.
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView.requireViewById(id)
    }

    @Test
    fun foodListOpensTheArticleWithItsBlocks() {
        val list = open("美食")
        assertEquals("美食", list.requireViewById<TextView>(R.id.titleTv).text)
        val recycler = list.requireViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, recycler.adapter!!.itemCount)
        assertEquals("夜市里的本地味道", recycler.rowText(1, R.id.tv_title).text)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Robolectric records the started activity instead of running it, so the test builds it
        // from that intent below.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(TravelShowActivity::class.java.name, next.component!!.className)
        val article = Robolectric.buildActivity(TravelShowActivity::class.java, next).setup().get()
        assertEquals("夜市里的本地味道", article.requireViewById<TextView>(R.id.titleTv).text)
        val blocks = article.requireViewById<RecyclerView>(R.id.rv_article_show)
        assertEquals(3, blocks.adapter!!.itemCount)
        // Index 1 is read through title_view and index 2 through text_view, so these rows use
        // different layouts.
        assertEquals("推荐", blocks.rowText(1, R.id.title_view).text)
        assertEquals("烤串、糖水和现做的米糕，晚上八点以后最热闹。", blocks.rowText(2, R.id.text_view).text)
    }

    @Test
    fun eachCategoryReadsItsOwnFileAndTagColour() {
        // The colours are ARGB literals that Kotlin reads as Long; toInt keeps their bits so they
        // compare with ColorDrawable.color.
        val cases = mapOf("找攻略" to Pair("第一次去西湖，一日游这样走", 0xFFFDF7DB.toInt()), "摄影" to Pair("日出怎么拍：三个小技巧", 0xFFD8F2FF.toInt()))
        for ((type, expected) in cases) {
            val recycler = open(type).requireViewById<RecyclerView>(R.id.recycler)
            assertEquals(expected.first, recycler.rowText(0, R.id.tv_title).text)
            val tag = recycler.rowText(0, R.id.tv_tag)
            assertEquals(expected.second, (tag.background as ColorDrawable).color)
        }
    }

    @Test
    fun unknownTypeGivesAnEmptyList() {
        assertEquals(0, open("酒店").requireViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun articleImageBlockComesFromTheEntitysFirstPicture() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TravelMoreActivity::class.java).putExtra("type", "摄影")
        val list = Robolectric.buildActivity(TravelMoreActivity::class.java, intent).setup().get()
        // travelList and adapter are read straight off the activity, so they must stay visible to
        // this test.
        val entity: TravelEntity = list.travelList[0]
        assertEquals("file:///android_asset/travel/sheying_1.png", list.adapter.findImageUrl(entity.content))
    }
}
