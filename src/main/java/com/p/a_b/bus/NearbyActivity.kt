package com.p.a_b.bus

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.p.a_b.NearbyFragment
import r3.g_2

class NearbyActivity : AppCompatActivity() {
    companion object NearbyActivityCompanion {
        fun start(context: Context) {
            val intent = Intent(context, NearbyActivity::class.java)
            // An Application context has no task to join, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        g_2.i0(this).o(true).b0(true).E()

        // Create a container dynamically
        val container = android.widget.FrameLayout(this).apply {
            // The fragment transaction adds by this id, so the two must match.
            id = android.R.id.content
            layoutParams = android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

        setContentView(container)

        // After recreation the fragment manager restores the fragment itself. Adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val nearbyFragment = NearbyFragment.newInstance(true)
            supportFragmentManager
                .beginTransaction()
                .add(container.id, nearbyFragment)
                .commit()
        }
    }
}
