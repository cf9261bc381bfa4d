/*
 * Shows a titled web page. onCreate inflates the layout, applies the WebView settings, wires the
 * back button, then loads the "url" and "title" intent extras. Settings are applied before
 * loadUrl, so the first page already runs with JavaScript and DOM storage enabled.
 */
package com.p.a_b.weather

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.p.a_b.common.databinding.AcWeatherWebViewBinding

class WeatherWebViewActivity : AppCompatActivity() {
    private lateinit var binding: AcWeatherWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcWeatherWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWebSettings()
        bindListeners()
        loadPageContent()
    }

    /**
     * 初始化 WebView 的相关设置，包括 JavaScript、缩放、布局等
     */
    private fun setupWebSettings() {
        val webSettings = binding.webView.settings
        webSettings.apply {
            javaScriptCanOpenWindowsAutomatically = true  // 允许 JavaScript 打开新窗口
            javaScriptEnabled = true                      // 启用 JavaScript
            domStorageEnabled = true                      // 启用 DOM 存储（本地存储）
            setSupportZoom(false)                         // 禁用缩放支持
            builtInZoomControls = false                   // 禁用内置缩放控制
            useWideViewPort = false                       // 禁用宽视口模式
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN  // 设置单列布局
            loadWithOverviewMode = true
        }
    }

    /**
     * 绑定点击事件监听器，如返回按钮
     */
    private fun bindListeners() {
        binding.layoutTitle.apply {
            ivBack.setOnClickListener(::onBackClick)
        }
    }

    /**
     * Activity 中返回按钮点击事件处理
     */
    private fun onBackClick(v: View?) {
        // Closes the whole screen rather than going back through the WebView's page history.
        finish()
    }

    /**
     * 加载页面内容，包括设置标题和 URL
     */
    private fun loadPageContent() {
        val urlString = intent.getStringExtra("url")
        val titleString = intent.getStringExtra("title")
        // A missing "title" extra gives null, which shows as empty text.
        binding.layoutTitle.tvTitle.text = titleString

        // With no "url" extra nothing is loaded and the WebView stays blank.
        urlString?.let {
            binding.webView.loadUrl(it)
        }
    }
}
