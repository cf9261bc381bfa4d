/*
 * Hosts the Compose text-size settings page inside a MaterialTheme and hands it a callback that
 * finishes this activity.
 */
package com.p.a_b.common

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme

class TextSizeSettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                // The page closes the screen through this callback.
                TextSizeSettingsPage { finish() }
            }
        }
    }
}
