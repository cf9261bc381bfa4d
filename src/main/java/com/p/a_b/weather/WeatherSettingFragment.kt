/*
 * Settings screen showing a three-row list whose taps open pages. The first two rows start
 * WeatherWebViewActivity with "url" and "title" extras, and the third opens AboutActivity. The
 * binding is created in onCreateView, and initData attaches the adapter from onViewCreated, once
 * the view exists.
 */
package com.p.a_b.weather

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.p.a_b.common.databinding.AcWeatherSettingBinding
import weatheradapter.SettingsAdapter

class WeatherSettingFragment : Fragment() {

    private var binding: AcWeatherSettingBinding? = null
    private lateinit var mAdapter: SettingsAdapter

    /**
     * Non-null accessor that throws while binding is still null, so it is used only after
     * onCreateView.
     */
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AcWeatherSettingBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    private fun initViews() {
    }

    private fun initData() {
        val data = arrayOf("用户协议", "隐私政策", "关于我们")
        // position is the row index into data, so the when branches must follow the array order;
        // any other position does nothing.
        mAdapter = SettingsAdapter(requireActivity(), data) { position ->
            when (position) {
                0 -> {
                    // 用户协议
                    val intent = Intent(requireActivity(), WeatherWebViewActivity::class.java)
                    // These extra keys must match the ones WeatherWebViewActivity.loadPageContent
                    // reads.
                    intent.putExtra("url", common.PolicyUrls.userAgreement)
                    intent.putExtra("title", "用户协议")
                    startActivity(intent)
                }

                1 -> {
                    // 隐私政策
                    val intent = Intent(requireActivity(), WeatherWebViewActivity::class.java)
                    intent.putExtra("url", common.PolicyUrls.privacyPolicy)
                    intent.putExtra("title", "隐私政策")
                    startActivity(intent)
                }

                2 -> {
                    // 关于我们
                    startActivity(Intent(requireActivity(), AboutActivity::class.java))
                }
            }
        }
        viewBinding.recyclerView.adapter = mAdapter
    }
}
