/*
 * Shows one of two fixed health articles, chosen by an integer flag in the launch intent. The
 * companion start method puts the flag into the intent. onCreate inflates the layout and then
 * binds the back button, the title and the body.
 */
package com.p.a_b

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.p.a_b.common.R

class ExtendedinformationActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, flag: Int) {
            val intent = Intent(context, ExtendedinformationActivity::class.java)
            intent.putExtra("flag", flag)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.extendedinfomation_layout)
        bindContent()

    }
    private fun bindContent(){
        com.gyf.immersionbar.ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        findViewById<ImageView>(R.id.ei_back)!!.setOnClickListener {
            finish()
        }
        // A missing extra reads as 0, so a launch without a flag shows the nutrition article; any
        // other value, such as 1 or -1, shows the stress-relief article.
        val flag = intent.getIntExtra("flag", 0)
        if (flag == 0){
            findViewById<TextView>(R.id.ei_title)!!.setText("营养知识")
            findViewById<TextView>(R.id.ei_context)!!.setText(R.string.health_lifestyle_three)
        } else {
            findViewById<TextView>(R.id.ei_title)!!.setText("如何缓解压力")
            findViewById<TextView>(R.id.ei_context)!!.setText(R.string.health_lifestyle_four)
        }
    }
}
