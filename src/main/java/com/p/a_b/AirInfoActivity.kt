package com.p.a_b

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.p.a_b.common.R
import com.p.a_b.weather.AirQualityFragment2

class AirInfoActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_air_info)
        // Pads the root view by the system bar insets, then passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Runs on first creation only, using whatever getInstance returns.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.air_content_layout, AirQualityFragment2.getInstance()).commit()
    }
}
