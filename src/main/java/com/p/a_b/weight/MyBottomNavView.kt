/*
 * Draws a grey outline along the top edge of the bottom bar after the stock bar has drawn itself.
 * The outline is a straight line, or a line broken at the centre by a dip made of two small corner
 * arcs and one large central arc. The shape depends only on distance and cornerRadius, which both
 * default to 0.
 */
package com.p.a_b.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

import kotlin.math.sqrt

/**
 * 自定义BottomNavView Notch 凹槽（圆弧）
 *
 */
class MyBottomNavView : BottomNavigationView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    //默认的圆弧距离
    val DEFAULT_DISTANCE: Float = 0f
    //默认的圆角半径
    val RADIUS_CORNER: Float = 0f

    //圆弧距离父控件的高度
    private var distance = DEFAULT_DISTANCE

    //圆弧的半径
    private val cornerRadius = RADIUS_CORNER


    //圆形的中心点
    private val circleCenter: Pair<Float, Float>
        get() = Pair(this.width / 2f, -distance)

    //中间圆弧的半径
    private val radiusCentral: Float
        get() = cornerRadius + 2 * distance


    /**
     * Lazy, so the Paint is built on first draw; the STROKE style outlines the path instead of
     * filling it.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#ffcecece")
            strokeWidth = 5f
            style = Paint.Style.STROKE
        }
    }

    //绘制凹槽
    fun drawNotch(canvas: Canvas) {
        //两个点
         val pointRight: Pair<Float, Float>
        val pointLeft: Pair<Float, Float>



        //计算两个点
        pointRight = Pair(
            circleCenter.first - sqrt(3f) * (cornerRadius + distance),
            cornerRadius
        )
        // The sqrt(3) offset puts each corner circle's centre (radius cornerRadius, at y =
        // cornerRadius) exactly 2*(cornerRadius+distance) from the central centre, so the circles
        // touch at 30 degrees. For example, width 400 with both values 10 gives centre (200,-10),
        // radiusCentral 30, pointRight x 165.4 and pointLeft x 234.6.
        pointLeft = Pair(
            circleCenter.first + sqrt(3f) * (cornerRadius + distance),
            cornerRadius
        )



        //距离小于 -10 时只绘制直线
        val path = Path()

        path.moveTo(0f,0f)

        if (distance < -10){
            path.lineTo(this.width.toFloat(), 0f)
        } else{
            path.lineTo(pointRight.first, 0f)


            // Because forceMoveTo is true, each arcTo starts a new contour at the arc's first
            // point rather than joining the previous point with a line.
            path.arcTo(pointRight.first - cornerRadius,
                0f,
                pointRight.first + cornerRadius,
                2 * cornerRadius,
                -90f,
                60f,
                true
            )


            // Sweeps -120 degrees from 150 to 30, the two tangent points, passing through the
            // bottom of the central circle at 90.
            path.arcTo(circleCenter.first - radiusCentral,
                circleCenter.second - radiusCentral,
                circleCenter.first + radiusCentral,
                circleCenter.second + radiusCentral,
                150f,
                -120f,
                true
            )



            path.arcTo(pointLeft.first - cornerRadius,
                0f,
                pointLeft.first + cornerRadius,
                2 * cornerRadius,
                -150f,
                60f,
                true
            )


            path.lineTo(this.width.toFloat(), 0f)
        }



        canvas.save()
        canvas.drawPath(path, paint)
        canvas.restore()
    }

    /**
     * Calling drawNotch after super.draw keeps the outline above the bar's own content.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawNotch(canvas)
    }



}
