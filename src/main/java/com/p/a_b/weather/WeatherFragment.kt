/*
 * Hosts a pager with one weather page per saved city, rebuilt from the persisted city list on each
 * resume. loadCities reads the list and seeds a single default city when nothing is stored.
 * refreshPages then clamps the remembered position, redraws one indicator dot per city, recreates
 * every child page and picks the page to show. The page-change listener persists the selected
 * index, updates the city title and moves the enabled dot, using currentPosition as the previously
 * selected page. The header shows the weekday, a morning or afternoon marker and the time, all
 * read once when the binding is ready.
 */
package com.p.a_b.weather

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.p.a_b.base_bean.bean.CityBean
import com.p.a_b.common.DensityUtils
import com.p.a_b.common.R
import com.p.a_b.common.databinding.ToolsFrWeatherBinding
import pageradapter.FragmentListAdapter
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

/**
 * 天气首页
 */
class WeatherFragment : BaseWeatherFragment<ToolsFrWeatherBinding>() {
    private var saveCurrentItem: Boolean = false
    companion object {
        /**
         * Preference key of the saved city list; PARAM_CITY_KEY is the argument key each child
         * page reads its city from.
         */
        val CITY_KEY = "city"
        val PARAM_CITY_KEY = "param_city"
    }
    private val fragments: ArrayList<Fragment> by lazy { arrayListOf() }
    private var currentCity: CityBean? = null
    private val cityList: MutableList<CityBean> = arrayListOf()
    /**
     * Index of the page whose dot is enabled; it must stay within cityList, which refreshPages
     * enforces by clamping.
     */
    private var currentPosition = 0
    private var initialCheck = true
    private var reqPermission: Boolean = true
    private var shouldRefresh: Boolean = true
    override fun initViews() {
        binding!!.apply {
            tvGps.setOnClickListener {
                onGpsClick(it)
            }
        }
    }

    private fun onGpsClick(it: View?) {
        shouldRefresh = true
    }

    private fun getWeekdayText(): String {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one maps Sunday to 0;
        // Wednesday is 4 and gives 3.
        return when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) {
            1 -> {
                "星期一"
            }

            2 -> {
                "星期二"
            }

            3 -> {
                "星期三"
            }

            4 -> {
                "星期四"
            }

            5 -> {
                "星期五"
            }

            6 -> {
                "星期六"
            }
            0 -> {
                "星期日"
            }
            else -> {
                ""
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // shouldRefresh stays set, so every resume reloads the city list.
        if (shouldRefresh) {
            loadCities()
        }
    }

    override fun onBindingReady(it: ToolsFrWeatherBinding) {
        binding?.apply {
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {

                    SharedPrefUtil.putValue(activity, "fragment_position", position)
                    tvLocation.text = cityList[position].cityName

                    // The old dot is disabled before currentPosition is overwritten below;
                    // swapping these steps would leave the new page's dot off.
                    llRound.getChildAt(currentPosition).isEnabled = false // 上一个视图
                    llRound.getChildAt(position).isEnabled = true // 当前视图

                    currentPosition = position
                }

            })
            settIv.setOnClickListener {

                onSettingsClick(it)
            }
            llLocation.setOnClickListener {
                onLocationClick(it)

            }
            val nowTime: String =
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
            // Noon itself and later count as afternoon; at 14:05 on a Wednesday the header shows
            // the weekday, two spaces, the afternoon marker and 14:05 in 24-hour form.
            var agoGt12Text = if (LocalTime.now()
                    .isBefore(LocalTime.NOON)
            ) "上午" else "下午"
            llTime.text =getWeekdayText()+"  "+ agoGt12Text + nowTime
        }
    }

    private fun onLocationClick(it: View?) {
        openAddCity()
    }

    private fun onSettingsClick(it: View?) {
        startActivity(
            Intent(
                requireActivity(),
                com.valbelix.setting.SettSetActivity::class.java
            )
        )
    }

    private fun loadCities() {
        val collection = SharedPrefUtil.loadList(activity, CITY_KEY)
        // With no saved cities a default city is stored, so later loads take the else branch.
        if (collection == null || collection.isEmpty()) {
            currentCity = CityBean("1", "北京", false)
            cityList.clear()
            cityList.add(currentCity!!)
            SharedPrefUtil.saveList(activity, CITY_KEY, cityList)
            refreshPages()
        } else {
            cityList.clear()
            cityList.addAll(collection)
            refreshPages()
        }
    }

    private fun openAddCity() {
        val intent = Intent(activity, AddCityActivity::class.java)
        startActivity(intent)

    }

    private fun refreshPages() {
        saveCurrentItem = SharedPrefUtil.getValue(activity, "saveCurrentItem", false) as Boolean
        reqPermission = SharedPrefUtil.getValue(activity, "reqPermission", true) as Boolean
        // Clamps after cities were removed: with three cities left and position 4 remembered, the
        // index becomes 2.
        if (currentPosition > (cityList.size - 1)) {
            currentPosition = cityList.size - 1
        }

        binding!!.apply {
            tvLocation.text = cityList[currentPosition].cityName
            //add the rounds view
            llRound.removeAllViews()
            // Each dot is a 4 dp square with 10 px on either side; all start disabled so that only
            // the current one shows the selected state.
            val size = DensityUtils.dpToPx(4f)
            val params = LinearLayout.LayoutParams(size, size)
            params.rightMargin = 10
            params.leftMargin = 10
            params.gravity = Gravity.CENTER_HORIZONTAL
            repeat((cityList.size)) {
                val view = View(appContext)
                view.setBackgroundResource(R.drawable.bg)
                view.isEnabled = false
                llRound.addView(view, params)
            }

            llRound.getChildAt(currentPosition).isEnabled = true //当前页的index为选中状态
            // A single city needs no indicator.
            llRound.visibility = if (cityList.size > 1) View.VISIBLE else View.GONE
            // Pages are rebuilt from scratch on every refresh, each receiving its city through
            // newInstance.
            fragments.clear()

            cityList.forEach { city ->
                fragments.add(WeatherChildFragment.newInstance(city))
            }

            viewPager.adapter = FragmentListAdapter(childFragmentManager, fragments)
            // With saving off, the pager does not restore state tied to the previous adapter;
            // offscreenPageLimit keeps up to five pages alive on each side of the current one.
            viewPager.isSaveEnabled = false
            viewPager.offscreenPageLimit = 5
            // When the flag is set (a city was just added), the pager jumps to the last city once,
            // and the flag is cleared.
            if (saveCurrentItem) {
                SharedPrefUtil.putValue(activity, "saveCurrentItem", false)
                viewPager.currentItem = fragments.size - 1
            } else {
                // Otherwise the clamped position is reopened.
                viewPager.currentItem = currentPosition
            }
        }


    }

}
