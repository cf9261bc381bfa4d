/*
 * Shows zodiac-sign details and a daily almanac for a chosen date. On view creation, initViews2
 * fills a horizontal sign list, loads the first sign's details, sets the month title and loads
 * today's almanac. Picking a sign or a calendar day triggers another load. Both loads fetch a URL
 * through WeatherHttpClient.get2, parse the body with Gson and update the binding inside
 * doOnMainThreadIdle. The update happens only when the response code is 200 and a result is
 * present.
 */
package com.p.a_b.weather

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.p.a_b.ApiUrls
import com.p.a_b.WeatherHttpClient
import com.p.a_b.base_bean.bean.CCBean
import com.p.a_b.base_bean.bean.ChineseCalendarBean
import com.p.a_b.base_bean.bean.XingzuoInfo
import com.p.a_b.common.R
import com.p.a_b.common.databinding.CalenderWeatherLayoutBinding
import com.p.a_b.http.doOnMainThreadIdle
import weatheradapter.ZodiacAdapter

class WeatherCalendarFragment : BaseWeatherFragment<CalenderWeatherLayoutBinding>() {

    /**
     * Null or empty text becomes "无"; e.g. a null taboo field shows "无" rather than a blank.
     */
    private fun textOrDefault(str: String?): String? {
        return if (TextUtils.isEmpty(str)) "无" else str
    }

    private fun initCalender(data: String) {
        // The date (yyyy-MM-dd) goes into the query string unencoded.
        val url = ApiUrls.getLunarUrl() + "&date=$data"
        val getCall = WeatherHttpClient.instance
        getCall.get2(url, object : WeatherHttpClient.ResponseCallback {
            override fun onError(code: Int, e: Exception) {

            }

            override fun onSuccess(result: String) {
                Log.i("ddd==", "OnSuccess===" + result)
                doOnMainThreadIdle {
                    // runCatching turns malformed JSON into null, so a bad body is handled like a
                    // non-200 one.
                    val ccBean = runCatching { Gson().fromJson(result, CCBean::class.java) }.getOrNull()
                    val info = ccBean?.result
                    // Any other code, or a body that does not parse, leaves the previous text in place.
                    if (ccBean?.code == 200 && info != null) {
                        bindCalendarInfo(info)
                    }
                }
            }

        })
    }

    private fun bindCalendarInfo(info: ChineseCalendarBean) {
        // binding?.run skips every update if the binding is null when the callback lands.
        binding?.run {
            nongliInfo1.text = textOrDefault(info.lunar_festival)
            nongliInfo2.text = textOrDefault(info.festival)
            nongliInfo3.text = textOrDefault(info.fitness)
            nongliInfo4.text = textOrDefault(info.taboo)
            nongliInfo5.text = textOrDefault(info.chongsha)
            nongliInfo6.text = textOrDefault(info.suisha)
            // Each field is defaulted on its own, so one missing field shows "无" in its slot while
            // the others still appear. The outer call never changes the text, because the string
            // always starts with a literal label.
            nongliInfo7.text = textOrDefault("五行甲子：" + textOrDefault(info.wuxingjiazi) + " ,五行年：" + textOrDefault(info.wuxingnayear) + " ,五行月：" +
                    textOrDefault(info.wuxingnamonth) + " , 天干地支年：" + textOrDefault(info.tiangandizhiyear) + "天干地支月：" + textOrDefault(info.tiangandizhimonth) +
                    " ,天干地支日：" + textOrDefault(info.tiangandizhiday) + "   ")
        }
    }

    private fun initViews2() {
        binding?.apply {
            // The order of these icons sets the order in which ZodiacAdapter shows the signs.
            val list = java.util.ArrayList<Int>()
            list.add(R.mipmap.sheshou_icon)
            list.add(R.mipmap.mojiezuo_icon)
            list.add(R.mipmap.tianpingzuo_icon)
            list.add(R.mipmap.juxiezuo_icon)
            list.add(R.mipmap.tianxiezuo_icon)
            list.add(R.mipmap.shizhizuo_icon)
            list.add(R.mipmap.chunvzuo_icon)
            list.add(R.mipmap.shuangzizuo_icon)
            list.add(R.mipmap.jingniuzuo_icon)
            list.add(R.mipmap.shuipingzuo_icon)
            list.add(R.mipmap.shuangyu_icon)
            list.add(R.mipmap.baiyang_icon)
            // Details for the sign matching the first icon load at once, before any selection is
            // made.
            initXingZuo("射手")
            //星座
            xingzuoInfoDetailsList.setLayoutManager(
                LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
            val zodiacAdapter = ZodiacAdapter(list)
            xingzuoInfoDetailsList.setAdapter(zodiacAdapter)
            //设置选中事件
            zodiacAdapter.setListener(object : ZodiacAdapter.OnZodiacSelectedListener {
                override fun onSelected(zodiac: String) {
                    // The sign string passed by the adapter goes straight into the sign URL.
                    initXingZuo(zodiac)
                }
            })

            //黄历
            //取当前月份
            val calendar = java.util.Calendar.getInstance()
            // Calendar.MONTH is zero-based, hence the +1 for both the title and the date.
            val month = calendar[java.util.Calendar.MONTH] + 1
            val year = calendar[java.util.Calendar.YEAR]
            titleCalenderTxt.text = "${year}年${month}月"
            calendarView.setOnCalendarSelectListener(CalendarSelectListener())
            // %02d pads month and day: month 3 and day 5 give "-03-05", the yyyy-MM-dd form that
            // initCalender appends.
            initCalender(String.format("%d-%02d-%02d", year, month, calendar[java.util.Calendar.DAY_OF_MONTH]))

        }
    }

    private fun initXingZuo(xingzuo: String) {
        // The sign name is concatenated onto the base URL without encoding.
        val url = ApiUrls.getXingzuoUrl() + xingzuo
        val getCall = WeatherHttpClient.instance
        getCall.get2(url, object : WeatherHttpClient.ResponseCallback {
            override fun onError(code: Int, e: Exception) {

            }

            override fun onSuccess(result: String) {
                doOnMainThreadIdle {
                    val zodiacInfo = runCatching { Gson().fromJson(result, XingzuoInfo::class.java) }.getOrNull()
                    val sign = zodiacInfo?.result
                    if (zodiacInfo?.code == 200 && sign != null) {
                        binding?.apply {
                            // Title, grade and content each go on their own line.
                            xingzuoDetails.text =
                                sign.title + "\n" + sign.grade + "\n" + sign.content
                        }
                    }
                }
            }

        })
    }

    /**
     * Loads the almanac of the selected day.
     */
    inner class CalendarSelectListener :
        CalendarView.OnCalendarSelectListener {
        override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
            // The built string is used only for the log.
            val sb = StringBuilder()
            sb.append("")
                .append(calendar?.year)
                .append('-')
                .append(calendar?.month)
                .append('-')
                .append(calendar?.day)

            Log.i("ddd==", "$sb")
            // A null selection loads nothing. Otherwise the day's fields go through the same
            // zero-padded format as the initial load.
            calendar?.let { initCalender(String.format("%d-%02d-%02d", it.year, it.month, it.day)) }
        }

        override fun onCalendarOutOfRange(calendar: Calendar?) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews2()
    }

    companion object
}
