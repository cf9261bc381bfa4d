/*
 * Shows a static about screen: onCreate inflates the binding, sets the title text, makes the
 * title's back icon close the activity and writes a fixed version string.
 */
package com.p.a_b.weather

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.p.a_b.common.databinding.AcWeatherAboutBinding

class AboutActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before either helper runs, so the helpers must stay after inflate and
     * setContentView.
     */
    lateinit var binding: AcWeatherAboutBinding

    fun onBackClicked(view: View) {
        finish()
    }

    private fun setVersionText() {
        val versionName = "V1.0.0"
        binding.tvVersionCode.text = versionName
    }

    private fun initTitleAndListeners() {
        binding.layoutTitle.tvTitle.text = "关于我们"
        binding.layoutTitle.ivBack.setOnClickListener { v -> onBackClicked(v) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcWeatherAboutBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initTitleAndListeners()
        setVersionText()
    }

}
