/*
 * Shows a tips image chosen by the scenic-spot name passed in the launching intent, with a back
 * icon that closes the screen.
 */
package com.base.scenic.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.base.kld.R
import com.gyf.immersionbar.ImmersionBar

class EditorPicTipsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The bars are set up before the layout is inflated, and fitsSystemWindows keeps the
        // content below the system bars instead of under them.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()

        setContentView(R.layout.editor_pic_tips_layout)

        val backIcon = findViewById<ImageView>(R.id.tips_back)!!

        backIcon.setOnClickListener {
            onBackClick(it)
        }

        val imageView = findViewById<ImageView>(R.id.imageview)!!
        val type: String? = intent.getStringExtra("type")
        // Only these seven exact names pick an image; a null or unmatched extra leaves whatever
        // image the layout puts on the view.
        when(type){
            "故宫博物院" -> imageView.setImageResource(R.drawable.guggong_bg2)
            "外滩" -> imageView.setImageResource(R.drawable.waitan)
            "西湖" -> imageView.setImageResource(R.drawable.xihu)
            "环球度假区" -> imageView.setImageResource(R.drawable.huanqiiu)
            "九寨沟" -> imageView.setImageResource(R.drawable.jiuzhaigou)
            "兵马俑" -> imageView.setImageResource(R.drawable.bingmayong)
            "八达岭长城" -> imageView.setImageResource(R.drawable.badaling)
        }
    }
    fun onBackClick(view: View) {
        finish()
    }
}
