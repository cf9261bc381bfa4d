/*
 * Hosts a nearby fragment full-screen in an activity that builds its container in code instead of
 * inflating a layout. Status-bar styling is applied before the content view is set, and the
 * fragment is added only on a fresh start.
 */
package com.p.a_b.bus

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.p.a_b.NearbyFragment
import com.gyf.immersionbar.ImmersionBar

class NearbyActivity : AppCompatActivity() {
    companion object NearbyActivityCompanion {
        fun start(context: Context) {
            val intent = Intent(context, NearbyActivity::class.java)
            // An application context has no task to join, so launching from it needs the new-task
            // flag, while activity contexts can launch as they are.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init()

        // Create a container dynamically
        val container = android.widget.FrameLayout(this).apply {
            id = android.R.id.content
            layoutParams = android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

        setContentView(container)

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val nearbyFragment = NearbyFragment.createInstance(true)
            supportFragmentManager
                .beginTransaction()
                .add(container.id, nearbyFragment)
                .commit()
        }
    }
}
