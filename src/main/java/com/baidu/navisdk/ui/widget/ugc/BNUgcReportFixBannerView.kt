/*
 * A ConstraintLayout banner that inflates its own layout into itself on construction and keeps the
 * arrow view found there. Callers can set one click listener for the whole banner and show or hide
 * the arrow.
 */
package com.baidu.navisdk.ui.widget.ugc

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.navisdk.embed.R
import com.baidu.navisdk.util.jar.JarUtils

// UGC 上报提示条 UI 组件
class BNUgcReportFixBannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var rightArrow: View

    init {
        val iconLayout: View = JarUtils.inflate(context, R.layout.nsdk_ugc_report_fix_banner_layout, this)
        // Construction throws if the inflated layout has no right_arrow view.
        rightArrow = iconLayout.findViewById<View>(R.id.right_arrow)!!
    }

    fun setBannerClickListener(listener: OnClickListener) {
        setOnClickListener(listener)
    }

    fun setRightArrowVisibility(visibility: Int) {
        rightArrow.visibility = visibility
    }
}
