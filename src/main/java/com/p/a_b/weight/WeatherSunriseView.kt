/*
 * Draws a sunrise-to-sunset gauge: a dashed 135-degree arc, a solid arc covering progress/max of
 * it, a gradient fill under the covered part, a dashed baseline and a sun icon at the progress
 * end. onMeasure sizes the view from its width and stores the circle in arcRect. onSizeChanged or
 * the themeColor setter builds the gradient shader. onDraw reads arcRect and the shader, and
 * because shader is lateinit, one of those two must run before the first draw.
 */
package com.p.a_b.weight

import androidx.core.content.ContextCompat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.p.a_b.common.R
import com.p.a_b.http.getDp

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

/**
 * 天气APP  日出日落进度 View
 *
 */
class WeatherSunriseView : View {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /** View水平margin, 弧形的宽度 = View的宽度  - 2 * horizontalMargin  */
    private val horizontalMargin = getDp(14)

    /** 弧形进度扫过角度  */
    private val sweepAngle = 135

    private val bitmapPaint: Paint
    private var sunBitmap: Bitmap

    /**
     * 太阳图标的尺寸
     */
    private val sunSize = getDp(40)

    private val arcRect: RectF = RectF()


    private val gradientPaint: Paint


    private val dottedPaint: Paint


    private val progressPaint: Paint

    private lateinit var shader: Shader

    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)


    private val defaultProgress = 100
    private val defaultMax = 200
    private var progress = defaultProgress

    private var max = defaultMax


    init {
        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)


        gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gradientPaint.style = Paint.Style.FILL


        dottedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Gives 5dp dashes with 2dp gaps; this paint is used for both the dashed arc and the
        // baseline.
        dottedPaint.pathEffect = DashPathEffect(floatArrayOf(getDp(5), getDp(2)), 0f)
        dottedPaint.strokeWidth = getDp(2)
        dottedPaint.style = Paint.Style.STROKE
        dottedPaint.color = ContextCompat.getColor(context, R.color.dottedLineColor)


        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.strokeWidth = getDp(4)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.color = ContextCompat.getColor(context, R.color.textColorPrimaryHintLight)


        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.ic_sun, options)
        options.inJustDecodeBounds = false

        // With inDensity set to the raw width and inTargetDensity set to sunSize, the decoded
        // bitmap's width becomes sunSize pixels and its height scales by the same ratio.
        options.inDensity = options.outWidth
        options.inTargetDensity = sunSize.toInt()

        sunBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_sun, options)
    }


    fun withAlpha(alpha: Float, color: Int): Int {
        // Clamps alpha*255 to 0..255, shifts it into the top byte and keeps the RGB bits; for
        // example, alpha .5 gives an alpha byte of 0x7F.
        return min(255, max(0, (alpha * 255).toInt())) shl 24 or (color and 0x00ffffff)
    }

    /**
     * The initial value does not run the setter, so the paints keep the colours set in init until
     * the first assignment.
     */
    var themeColor = ContextCompat.getColor(
        context,
        R.color.textColorPrimaryHintLight
    )
        set(value) {
            field = value
            // Builds a vertical gradient from the colour at half alpha at the view top to fully
            // transparent at its bottom.
            shader = LinearGradient(
                0f,
                0f,
                0f,
                height * 1f,
                withAlpha(.5f, value),
                0x0,
                Shader.TileMode.CLAMP
            )
            dottedPaint.color = withAlpha(.5f, value)
            progressPaint.color = value
            postInvalidate()
        }


    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val start = 270f - sweepAngle / 2f

        // The sweep is progress/max of the 135 degrees, clamped to 0..135. The defaults 100/200
        // give 67.5, so end = 202.5 + 67.5 = 270, the top of the circle.
        val sweep =
            max(
                0f,
                min(1f * sweepAngle, (progress.toFloat() / max) * sweepAngle)
            )

        val end = start + sweep
        val r = arcRect.width() / 2f

        // x and y are the distances of the arc point at angle end from the circle centre; at end
        // 270 they are 0 and r, which puts the sun at top centre.
        val x = abs(
            (r
                    * cos(
                Math.toRadians((end - 180).toDouble())
            )
                    ).toFloat()
        )
        val y = abs(
            (arcRect.width() / 2f
                    * sin(
                Math.toRadians((end - 180).toDouble())
            )
                    ).toFloat()
        )
        // Because abs drops the sign, the side is chosen from end: past 270 the point lies right
        // of centre.
        val sunX = if (end > 270f) arcRect.centerX() + x else arcRect.centerX() - x
        val sunY = arcRect.centerY() - y

        // The layer is limited to the top half of arcRect, so the CLEAR rect erases only the
        // gradient drawn inside the layer, not the rest of the canvas.
        val sc = canvas.saveLayer(
            arcRect.left,
            arcRect.top,
            arcRect.right,
            arcRect.top + arcRect.height() / 2,
            null
        )


        gradientPaint.shader = shader
        // 绘制渐进填充
        canvas.drawArc(arcRect, 270f - sweepAngle / 2f, 1f * sweepAngle, false, gradientPaint)
        // 再绘制中间去掉一块
        gradientPaint.xfermode = clearMode
        gradientPaint.shader = null
        // The rect starts at cx + r*cos(end), the sun's x, and clears everything to its right,
        // leaving the fill only under the part already covered.
        canvas.drawRect(
            (arcRect.centerX() + (arcRect.width() / 2)
                    * cos(
                ((360 - end) * Math.PI) / 180
            )
                    ).toFloat(),
            arcRect.top,
            arcRect.right,
            arcRect.top + arcRect.height() / 2,
            gradientPaint
        )
        gradientPaint.xfermode = null
        canvas.restoreToCount(sc)

        // 虚线
        canvas.drawArc(arcRect, start, sweepAngle.toFloat(), false, dottedPaint)
        // 进度
        canvas.drawArc(arcRect, 270f - sweepAngle / 2f, sweep, false, progressPaint)
        // 底部虚线
        canvas.drawLine(
            horizontalMargin,
            measuredHeight - getDp(8),
            measuredWidth - horizontalMargin,
            measuredHeight - getDp(8),
            dottedPaint
        )

        // 日出日落图标
        val save = canvas.save()
        // Shifts by half of sunSize so the icon is centred on the arc point.
        canvas.translate(sunX - sunSize / 2f, sunY - sunSize / 2f)
        canvas.drawBitmap(sunBitmap, 0f, 0f, bitmapPaint)
        canvas.restoreToCount(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w = MeasureSpec.getSize(widthMeasureSpec).toFloat()




        val actualW = w - 2 * horizontalMargin
        // Half of the unused 45 degrees, 22.5, is how far below horizontal each arc end lies from
        // the centre.
        val angle = Math.toRadians(((180 - sweepAngle) / 2.0))

        // r is the radius whose chord at 22.5 degrees spans actualW, and h is the drop from the
        // circle top to that chord. For example, actualW 300 gives r 162 and h 99.
        val r = ((actualW / 2f) / cos(angle)).toInt()
        val h = (r - (actualW / 2f) * tan(angle)).toInt()

        val mw = MeasureSpec.makeMeasureSpec(
            (actualW + 2 * horizontalMargin).toInt(),
            MeasureSpec.EXACTLY
        )
        // Adds 8dp above and below the arc; the baseline is drawn at measuredHeight - 8dp.
        val mh = MeasureSpec.makeMeasureSpec(
            (h + 2 * getDp(8)).toInt(),
            MeasureSpec.EXACTLY
        )

        setMeasuredDimension(mw, mh)

        val cx = measuredWidth / 2f
        // Placing the centre r below the 8dp top gap puts the top of the arc at y = 8dp.
        val cy = getDp(8) + 1f * r

        arcRect[cx - r, cy - r, cx + r] = cy + r
    }

    /**
     * Rebuilds the gradient for the new height using the current themeColor.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shader = LinearGradient(
            0f, 0f, 0f, height * 1f, withAlpha(0.5f, themeColor), 0x0,
            Shader.TileMode.CLAMP
        )
    }

}
