package com.p.a_b.bus

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.baidu.mapapi.walknavi.WalkNavigateHelper
import com.baidu.mapapi.walknavi.adapter.IWNaviStatusListener
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener
import com.baidu.mapapi.walknavi.adapter.IWTTSPlayer
import com.baidu.mapapi.walknavi.model.IWRouteIconInfo
import com.baidu.mapapi.walknavi.model.RouteGuideKind
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption
import com.baidu.mapapi.walknavi.model.WalkSimpleMapInfo
import com.baidu.platform.comapi.walknavi.WalkNaviModeSwitchListener

class WalkNaviActivity : Activity() {

    /**
     * Set in onCreate; every other callback dereferences it with !!, so they rely on onCreate
     * having run first.
     */
    private var helper: WalkNavigateHelper? = null

    // 创建包含版权信息的视图
    fun createInfoLayout(): LinearLayout {
        // Builds the overlay drawn over the navigation view: a vertical column of three
        // single-line gray 12sp texts, separated by 4 dp spacers. Its FrameLayout params suit its
        // parent, the container from onCreate, and place it at the start edge, vertically
        // centered, 20 dp in.
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.CENTER_VERTICAL
            ).apply {
                leftMargin = dpToPx(20)
            }

            addView(TextView(this@WalkNaviActivity).apply {
                text = "审图号：GS(2023)3206"
                textSize = 12f
                setTextColor(Color.GRAY)
                maxLines = 1
                isSingleLine = true
                gravity = Gravity.START
            })
            addView(createSpacer(4))

            addView(TextView(this@WalkNaviActivity).apply {
                text = "测绘资质：甲测资字11111342"
                textSize = 12f
                setTextColor(Color.GRAY)
                maxLines = 1
                isSingleLine = true
                gravity = Gravity.START
            })
            addView(createSpacer(4))

            addView(TextView(this@WalkNaviActivity).apply {
                text = "地图服务由北京百度网讯科技有限公司提供"
                textSize = 12f
                setTextColor(Color.GRAY)
                maxLines = 1
                isSingleLine = true
                gravity = Gravity.START
            })
        }
    }

    // 创建间距视图
    fun createSpacer(space: Int): TextView {
        // An empty TextView used only for its height: it spans the full parent width and is space
        // dp tall, so createSpacer(4) at density 2.0 gives 8 px.
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(space)
            )
        }
    }

    // dp转px工具函数
    fun dpToPx(dp: Int): Int {
        // Scales dp by the screen density and truncates toward zero with toInt; for example, 4 dp
        // at density 2.625 is 10.5 and becomes 10, and 20 dp at density 3.0 becomes 60.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取导航控制类
        helper = WalkNavigateHelper.getInstance()

        // 设置诱导页面UI显示自定义（可选）
        // 自定义诱导界面，需要在诱导开始前设置
        val walkNaviDisplayOption = WalkNaviDisplayOption()
            .showImageToAr(false)   // 是否展示AR图标
            .showCalorieLayoutEnable(true)  // 是否展示卡路里消耗信息
            .showLocationImage(true)

        helper!!.setWalkNaviDisplayOption(walkNaviDisplayOption)

        // 引擎初始化
        try {
            // The full-screen container becomes the content view only when the helper returns a
            // view, so a null from helper.onCreate leaves no content set here. Any exception while
            // building it is printed, and onCreate still goes on to register listeners and start
            // navigation.
            FrameLayout(this).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                val view = helper!!.onCreate(this@WalkNaviActivity)
                if (view != null) {
                    addView(view)
                    // 添加版权信息视图
                    addView(createInfoLayout())
                    // this refers to the FrameLayout inside apply, so the whole container becomes
                    // the activity's content.
                    setContentView(this)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        helper!!.setWalkNaviStatusListener(object : IWNaviStatusListener {
            override fun onNaviExit() {
                Log.d(TAG, "onNaviExit")
            }

            override fun onWalkNaviModeChange(mode: Int, callback: WalkNaviModeSwitchListener?) {
                Log.d(TAG, "onWalkNaviModeChange : $mode")
                // Passes each mode change back to the helper unchanged, together with this
                // activity and the SDK's own callback, so the helper performs the switch itself.
                helper!!.switchWalkNaviMode(
                    this@WalkNaviActivity,
                    mode,
                    callback
                )
            }
        })

        // The TTS player and the status listener are set before startWalkNavi, while the
        // route-guidance listener is attached only after it.
        helper!!.setTTsPlayer(WalkTtsPlayer())

        // The result is only logged; setup continues the same way whether it is true or false.
        val ret: Boolean = helper!!.startWalkNavi(this)
        Log.e(TAG, "startWalkNavi result : $ret")
        helper!!.setRouteGuidanceListener(this, RouteGuidanceLogger())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the helper's navigation after the activity's own teardown.
        helper!!.quit()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the helper; onResume does the reverse with helper.resume.
        helper!!.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 3001 is handled here; any other code goes no further than super.
        if (requestCode == 3001) {
            // Only the first result is checked, and an empty array matches neither branch, so
            // nothing happens then.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, "没有相机权限,请打开后重试", Toast.LENGTH_SHORT).show()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once the permission is granted, the helper starts the camera and sets up its map
                // view with this activity.
                helper!!.startCameraAndSetMapView(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        helper!!.resume()
    }

    companion object {
        /**
         * Shared with the nested player and listener, which can read this private companion value
         * because they are declared inside the activity.
         */
        private val TAG: String = WalkNaviActivity::class.java.simpleName
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity; it only logs each prompt
     * and always returns 0.
     */
    class WalkTtsPlayer : IWTTSPlayer {
        override fun playTTSText(text: String?, flag: Boolean): Int {
            Log.d(TAG, "tts: $text")
            return 0
        }
    }

    /**
     * Receives guidance updates from the helper once registered after startWalkNavi. The text,
     * icon, GPS and route-deviation callbacks are logged. The numeric time and distance, arrival,
     * vibration, reroute and end callbacks do nothing.
     */
    class RouteGuidanceLogger : IWRouteGuidanceListener {
        override fun onNaviLocationUpdate() {
        }

        override fun onRemainTimeUpdate(time: Int) {
        }

        override fun onRemainDistanceUpdate(distance: Int) {
        }

        override fun onRemainTimeUpdate(text: CharSequence?) {
            Log.d(TAG, "onRemainTimeUpdate: charSequence = :" + text)

        }

        override fun onRemainDistanceUpdate(text: CharSequence?) {
            Log.d(TAG, "onRemainDistanceUpdate: charSequence = :" + text)

        }

        override fun onGpsStatusChange(text: CharSequence?, drawable: Drawable?) {
            Log.d(TAG, "onGpsStatusChange: charSequence = :" + text)
        }

        override fun onRouteGuideIconUpdate(drawable: Drawable?) {
            Log.d(TAG, "onRoadGuideTextUpdate   Drawable=: $drawable")


        }

        override fun onRouteGuideIconInfoUpdate(info: IWRouteIconInfo?) {
            // A null icon info is skipped; otherwise its drawable and name are logged.
            if (info != null) {
                Log.d(
                    TAG,
                    "onRoadGuideTextUpdate   Drawable=: " + info.iconDrawable + " Name=: " + info.iconName
                )
            }
        }

        override fun onArriveDest() {
            // 到达目的地
        }

        override fun onVibrate() {
            // 手机震动提醒
        }

        override fun onRoadGuideTextUpdate(text: CharSequence?, text1: CharSequence?) {
            Log.d(
                TAG,
                "onRoadGuideTextUpdate   charSequence=: $text   charSequence1 = : $text1"
            )
        }

        override fun onRouteFarAway(text: CharSequence?, drawable: Drawable?) {
            Log.d(TAG, "onRouteFarAway: charSequence = :" + text)

        }

        override fun onRoutePlanYawing(text: CharSequence?, drawable: Drawable?) {
            Log.d(TAG, "onRoutePlanYawing: charSequence = :" + text)


        }

        override fun onReRouteComplete() {
        }

        override fun onFinalEnd(message: Message?) {
            // 导航结束
        }

        override fun onIndoorEnd(message: Message?) {}


        override fun onSimpleMapInfoUpdate(info: WalkSimpleMapInfo?) {
        }

        override fun onRouteGuideKind(kind: RouteGuideKind?) {
            Log.d(TAG, "onRouteGuideKind: " + kind)

        }
    }

}
