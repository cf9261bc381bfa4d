/*
 * Shows a feedback form whose back button closes the screen and whose submit button hides the form
 * layout and shows the success layout in its place. initViews must run after setContentView,
 * because it looks up views in that layout.
 */
package com.valbelix.setting

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralrobex.setting.R

class FeedBackSettingActivity : AppCompatActivity() {
    private var feedBackInput: EditText? = null

    fun onBackClicked(view: View?) {
        finish()
    }

    fun onCommitClicked(view: View?) {
        showSuccessLayout()
    }


    private fun initViews() {
        feedBackInput = findViewById(R.id.input_feed_back)
        val backButton = findViewById<ImageView>(R.id.leftBack)
        val submitButton = findViewById<TextView>(R.id.commit_feed)

        backButton.setOnClickListener { view: View? ->
            onBackClicked(
                view
            )
        }
        submitButton.setOnClickListener { view: View? ->
            onCommitClicked(
                view
            )
        }
    }

    /**
     * Both layouts come from the same content view; GONE takes the form out of the layout entirely
     * instead of only hiding it.
     */
    private fun showSuccessLayout() {
        val layout1 = findViewById<LinearLayout>(R.id.feed_back_layout_1)
        val layout2 = findViewById<LinearLayout>(R.id.feed_back_layout_2)

        layout1.setVisibility(View.GONE)
        layout2.setVisibility(View.VISIBLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back_setting)
        initViews()
    }
}
