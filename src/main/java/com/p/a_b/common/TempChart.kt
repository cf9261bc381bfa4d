/*
 * Custom view that prepares paints and vertical metrics for a temperature plot. The constructor
 * sizes the text paint, the two line paints and the dot radius from dp and sp values. onMeasure
 * then turns the measured size into a plot height and a pixels-per-unit scale. Set valueRange
 * before measurement, because onMeasure computes pixelsPerUnit from it.
 */
package com.p.a_b.common

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TempChart : View {
    var padding: Int = 0
    var centerX: Float = 0f
    var viewHeight: Float = 0f

    var blueLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var yellowLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var textHeight: Int = 0

    var titleText: String = ""
    var unitText: String = ""

    var plotHeight: Int = 0
    var valueRange: Int = 0

    /**
     * 一个摄氏度占多少像素高度
     */
    var pixelsPerUnit: Float = 0f

    var dotRadius: Float = 0f

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        padding = DensityUtils.dpToPx(8f)

        // 初始化文字画笔
        textPaint.textSize = DensityUtils.spToPx(context!!, 12f).toFloat()
        textPaint.color = resources.getColor(R.color.white)
        textHeight =
            (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top).toInt()

        // 初始化线条画笔
        blueLinePaint.setStrokeWidth(DensityUtils.dpToPx(2f).toFloat())
        blueLinePaint.setStrokeCap(Paint.Cap.SQUARE)
        blueLinePaint.color = Color.parseColor("#1ABFEA")

        yellowLinePaint.setStrokeWidth(DensityUtils.dpToPx(2f).toFloat())
        yellowLinePaint.setStrokeCap(Paint.Cap.SQUARE)
        yellowLinePaint.color = Color.parseColor("#FFD43B")

        dotRadius = DensityUtils.dpToPx(3f).toFloat()
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?) : this(context, null)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取宽度信息
        centerX = getMeasuredWidth() / 2f
        viewHeight = getMeasuredHeight().toFloat()
        // Height left after padding on both edges and two text lines; a view 300px tall with
        // padding 21 and textHeight 40 gives 300 - 42 - 80 = 178.
        plotHeight = (viewHeight - padding * 2 - textHeight * 2).toInt()
        // If valueRange is still 0, this float division gives Infinity rather than throwing; a
        // range of 20 over 178px gives 8.9 px per unit.
        pixelsPerUnit = plotHeight / valueRange.toFloat()
    }
}
