/*
 * Shows one city's weather page. The city arrives serialized in the fragment arguments and is
 * geocoded by name through WeatherUtils. The returned location id drives a seven-day forecast
 * request, whose result fills the horizontal forecast list, the detail fields, the Lottie icon and
 * an animated temperature count-up. In parallel a view model loads articles, and the observer
 * picks the one whose index matches today's day of month. onBindingReady must run before loadData,
 * because it assigns mCity and the forecast adapter that the callbacks later use. Both network
 * failures are ignored, which leaves the views as they were.
 */
package com.p.a_b.weather

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.p.a_b.WeatherUtils
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.common.R
import com.p.a_b.common.databinding.ToolsFrWeatherChildBinding
import com.p.a_b.http.WeatherBeanInfo
import com.p.a_b.http.WeatherCityBean
import com.p.a_b.http.getAnimRes
import com.p.a_b.viewmode.WeatherChildViewModel
import weatheradapter.Weather7DayAdapter
import java.util.Calendar

class WeatherChildFragment : BaseWeatherFragment<ToolsFrWeatherChildBinding>() {
    companion object {
        /**
         * Stores the city under the key shared with WeatherFragment, so onBindingReady can read it
         * back, and the argument survives the system recreating the fragment.
         */
        fun newInstance(param: CityBean): WeatherChildFragment {
            val fragment = WeatherChildFragment()
            val bundle = Bundle().apply {
                putSerializable(WeatherFragment.Companion.PARAM_CITY_KEY, param)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mCity: CityBean
    private lateinit var mForecastAdapter7d: Weather7DayAdapter
    /**
     * Loaded on the first tap of the temperature, once a context exists, and reused for every
     * later tap.
     */
    private val showInAnimation by lazy {
        AnimationUtils.loadAnimation(
            context,
            R.anim.in_bottom
        )
    }
/**
 * Day of month, 1 to 31, refreshed in onStart and used as a one-based index into the article list.
 */
private var dayOfMonth = 0
    private val mViewModel by lazy {

        ViewModelProvider(this).get(WeatherChildViewModel::class.java)
    }
    /**
     * Backing list handed to the adapter; it is changed in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private val mForecastList: ArrayList<WeatherBeanInfo.Weather7D> by lazy { arrayListOf() }
    override fun loadData() {

        // Geocoding runs first, and only its success starts the forecast request, so a failed
        // lookup leaves the page empty.
        WeatherUtils.lookupCityLocation(
            mCity.cityName,
            object : WeatherUtils.CityLocationListener {
                override fun onSuccess(geoBean: WeatherCityBean.CityLocation) {
                    fetchWeather(geoBean)
                }

                override fun onFail() {
                }

            })
        mViewModel.loadData(requireActivity())
        // LiveData delivers only once the fragment is started, and by then onStart has set
        // dayOfMonth; on the 15th, for example, the article at index 14 is shown.
        mViewModel.articles.observe(this) {
            Log.i("ddd==",""+it)
binding!!.layoutArticle.tvTitle.text = "——"+it[dayOfMonth-1].title
            binding!!.layoutArticle.tvContent.text = it[dayOfMonth-1].content
        }
    }

    private fun fetchWeather(location: WeatherCityBean.CityLocation) {
        WeatherUtils.getWeather7Day(
            location.id,
            object : WeatherUtils.WeatherDailyListener {
                override fun onSuccess(weatherNowBean: WeatherBeanInfo) {
                    showWeatherInfo(weatherNowBean)
                }

                override fun onFail() {
                }
            },
        )
    }

    override fun initViews() {}

    override fun onStart() {
        super.onStart()
         dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    override fun onBindingReady(view: ToolsFrWeatherChildBinding) {
        // Reads back the city stored by newInstance; without arguments mCity stays uninitialized,
        // and any later read of it throws.
        arguments?.let {
            mCity = it.getSerializable(
                WeatherFragment.Companion.PARAM_CITY_KEY
            ) as CityBean
        }
        binding?.apply {
            // Horizontal layout so the seven days scroll sideways.
            layoutForecast7d.rvForecast7.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            mForecastAdapter7d =
                Weather7DayAdapter(requireContext(), mForecastList)
            layoutForecast7d.rvForecast7.adapter = mForecastAdapter7d
            // Not focusable, so a tap reaches the click handler instead of opening the keyboard.
            searchLocationEdit.isFocusable = false
            searchLocationEdit.setOnClickListener { onSearchLocationClick(it) }
        }
    }

    private fun onSearchLocationClick(it: View?) {
    }


    /**
     * 创建线性渐变
     */
    private fun applyGradient(view: TextView) {
        // Vertical gradient spanning the view's current height, set on the text paint so it
        // colours the glyphs rather than the background, then redrawn on the next animation frame.
        val gradient = LinearGradient(
            0.0f,
            0.0f,
            0.0f,
            view.height * 1.0f,
            Color.WHITE,
            Color.parseColor("#ffffff"),
            Shader.TileMode.CLAMP
        )
        view.paint.shader = gradient
        view.postInvalidateOnAnimation()
    }

    private fun showWeatherInfo(info: WeatherBeanInfo) {
        onWeatherPrepared(info)
        updateWeatherViews(info)
    }

    private fun onWeatherPrepared(info: WeatherBeanInfo) {
    }

    /**
     * 更新与天气相关的视图
     */
    @SuppressLint("NewApi")
    private fun updateWeatherViews(info: WeatherBeanInfo?) {
        // Captured once so the listeners below keep using this binding instance.
        val binding = binding!!
        info?.let {
            binding!!.layoutForecast7d.layout7day.visibility = View.VISIBLE
            // Replaces the adapter's data in place, then redraws every row.
            mForecastList.clear()
            mForecastList.addAll(it.daily)
            mForecastAdapter7d.notifyDataSetChanged()
            // Header fields come only from the first daily entry; with an empty list the forecast
            // rows are cleared but the header keeps its old values.
            if (it.daily.size>0){
                val weatherDailyBean: WeatherBeanInfo.Weather7D = it.daily[0]
                // One animator is shared across updates: a running count is cancelled before the
                // new range is set, so a second forecast restarts the count instead of overlapping
                // it.
                val animator = tempAnimator
                if(animator.isRunning) {
                    animator.cancel()
                }
                // Counts from 0 to today's maximum; a tempMax of "28" steps through 0 to 28 over
                // 1050 ms, slowing near the end.
                animator.setIntValues(0,weatherDailyBean.tempMax.toInt())
                animator.removeAllListeners()
                animator.addUpdateListener {
                    onTempAnimationUpdate(binding,it)
                }
                animator.start()
                binding.tvTemp.setOnClickListener {
                    onTempClick(binding,it)
                }
                
                binding.tvNow.text = "湿度:${weatherDailyBean.humidity}%  能见度:${weatherDailyBean.vis}km"
                binding.tvFeelTemp.text = "最高温度:${weatherDailyBean.tempMax}℃"
                binding.tvTiganWendu.text = weatherDailyBean.feelsLike + "℃"
                binding.tvWaterValue.text = weatherDailyBean.precip + "mm"
                binding.tvWindPaValue.text = weatherDailyBean.pressure + "hPa"
                binding.tvWindSpeedValue.text = weatherDailyBean.windSpeedDay + "km/h"
                // The day icon code maps to a weather type, which selects the Lottie animation
                // resource.
                binding.weatherLottieLayout.setAnimation(it.getWeatherType(weatherDailyBean.iconDay).getAnimRes())
                binding.weatherLottieLayout.playAnimation()
            }
        } ?: run {
            // A null forecast hides the seven-day block.
            binding!!.layoutForecast7d.layout7day.visibility = View.GONE
        }
    }
    private fun onTempClick(binding: ToolsFrWeatherChildBinding, it: View) {
        binding.tvTemp.startAnimation(showInAnimation)
    }
    /**
     * Runs on every animation frame: it writes the current integer and reapplies the gradient so
     * it matches the view's current height.
     */
    private fun onTempAnimationUpdate(binding: ToolsFrWeatherChildBinding, it: ValueAnimator) {
        binding.tvTemp.apply {
            text = "${it.animatedValue as Int}"
            applyGradient(this)
        }
    }

    /**
     * Initialized during construction, so it exists before any forecast arrives even though it is
     * declared last.
     */
    private val tempAnimator = ValueAnimator.ofInt(0,0).apply {
        duration = 1050
        interpolator = DecelerateInterpolator(1.0f)
    }
}
