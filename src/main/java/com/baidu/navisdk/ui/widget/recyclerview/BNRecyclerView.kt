/*
 * A RecyclerView whose measuring pass never lets an exception escape. onMeasure wraps the normal
 * measurement, prints any Throwable, and sends it to the common UI log when that log is enabled.
 */
package com.baidu.navisdk.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.baidu.navisdk.util.common.LogManager

class BNRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    // 测量时的异常只打印并记录日志，不向外抛出
    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Catching Throwable covers Errors as well as exceptions, so the layout pass goes on in
        // either case.
        try {
            super.onMeasure(widthSpec, heightSpec)
        } catch (e: Throwable) {
            e.printStackTrace()
            if (LogManager.COMMON_UI.isLogEnabled) {
                LogManager.COMMON_UI.logError("BNRecyclerView", e)
            }
        }
    }
}
