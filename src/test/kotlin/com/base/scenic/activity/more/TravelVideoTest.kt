/*
 * Follows a tap on a video row into the player screen. It checks that the player gets the tapped
 * item's address, plays when ready, and has its playback thread stopped once the screen is
 * destroyed.
 */
package com.base.scenic.activity.more

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.kld.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TravelVideoTest {

    @Test
    fun tappedVideoPlaysItsUrlAndThePlayerGoesWithTheScreen() {
        val host = Robolectric.buildActivity(WanZhuanScenicActivity::class.java).setup().get()
        val recycler = host.requireViewById<RecyclerView>(R.id.recycler)
        assertEquals(10, recycler.adapter!!.itemCount)
        // A layout pass creates the row holders before one is fetched by position.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 4000)
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("三亚12个宝藏景点.mp4", row.requireViewById<TextView>(R.id.tv_title).text)
        row.performClick()

        val next = shadowOf(host).nextStartedActivity
        assertEquals("https://media.example/视频/旅行攻略视频/三亚12个宝藏景点.mp4", next.getStringExtra("videoUrl"))
        val controller = Robolectric.buildActivity(VideoShowActivity::class.java, next).setup()
        val player = controller.get().player
        assertEquals(player, controller.get().playerView.player)
        assertEquals("https://media.example/视频/旅行攻略视频/三亚12个宝藏景点.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(true, player.playWhenReady)
        // The thread is taken before destroy so the test can wait on it afterwards; join waits at
        // most 2000 ms before isAlive is checked.
        val playbackThread = player.playbackLooper.thread
        controller.destroy()
        playbackThread.join(2000)
        assertFalse(playbackThread.isAlive)
    }
}
