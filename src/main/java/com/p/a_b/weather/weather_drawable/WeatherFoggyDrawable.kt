/*
 * Lays out ten fog circles sized from the canvas and shrinks each by an animated amount.
 * initCircles must run first with the canvas size, building the list and a closed path through the
 * centres. updateCircles then sets each currentRadius from one of two infinite, reversing
 * animators. draw fills every circle and the path with fog_color, with path corners rounded by
 * CornerPathEffect. updateCircles and draw both lock circles, so radius updates and drawing do not
 * interleave; initCircles does not take that lock.
 */
package com.p.a_b.weather.weather_drawable

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat.getColor
import com.p.a_b.common.R
import com.p.a_b.http.getDp
import drawable.BaseWeatherDrawable

class WeatherFoggyDrawable(private val mContext: Context) : BaseWeatherDrawable() {
    /**
     * currentRadius starts at zero, so a circle covers nothing until updateCircles has set it.
     */
    data class Circle(
        val centerPoint: PointF, val defaultRadius: Float, val variableRadius: Float,
        var currentRadius: Float = getDp(0)
    )

    private val circles: MutableList<Circle> = ArrayList()

    private val linearAnimator = ObjectAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = 2800
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }
    private val decelerateAnimator = android.animation.ObjectAnimator.ofFloat(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        duration = 3200
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
    }
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = getColor(mContext, R.color.fog_color)
        pathEffect = CornerPathEffect(getDp(12)) // 添加转角效果
    }

    // 更新圆的半径，根据动画进度变化
    fun updateCircles(cWidth: Int, cHeight: Int) {
        synchronized(circles) {
            circles.forEachIndexed { index, circle ->
                val animator = if (index % 3 == 1) decelerateAnimator else linearAnimator
                // With defaultRadius 100 and variableRadius 20 dp, progress 0.5 gives 100 minus 10
                // dp. The radius shrinks as progress rises and grows back as the animator
                // reverses.
                circle.currentRadius =
                    circle.defaultRadius - (animator.animatedValue as Float) * circle.variableRadius
            }
        }
    }

    //停止动画
    fun stopAnimations() {
        linearAnimator.cancel()
        decelerateAnimator.cancel()
    }

    override fun draw(canvas: Canvas, cWidth: Int, cHeight: Int) {
        synchronized(circles) {
            for (it in circles) {
                canvas.drawCircle(
                    it.centerPoint.x, it.centerPoint.y, it.currentRadius, paint
                )
                canvas.drawPath(path, paint)  // 绘制模糊边界路径
            }
        }

    }

    // 初始化圆
    fun initCircles(cWidth: Int, cHeight: Int) {
        // Clearing both first lets this run again on a size change without duplicating circles or
        // adding path segments.
        circles.clear()
        path.reset()
        // 定义半径常量
        val w = cWidth.toFloat()
        val h = cHeight.toFloat()
        // Radii come from the height, except circle two, which uses w / 5.5. For h 600 the large
        // radius is 120, medium 150 and extra large about 133. Several left-side x positions also
        // come from h rather than w.
        val largeRadius = h / 5f
        val mediumRadius = h / 4f
        val extraLargeRadius = h / 4.5f

        circles.apply {
            // 第一个圆
            add(Circle(PointF(w / 4, h / 4), largeRadius, getDp(8))) // 左上方

            // 第二个圆
            add(Circle(PointF(h / 6, h / 2), w / 5.5f, getDp(10))) // 中间左侧，较大

            // 第三个圆
            add(Circle(PointF(mediumRadius, h - mediumRadius), mediumRadius, getDp(20))) // 底部左侧，中等大小

            // 第四个圆
            add(Circle(PointF(h / 3, h - mediumRadius), mediumRadius, getDp(12))) // 底部左侧，较大，偏右

            // 第五个圆
            add(Circle(PointF(h / 2, h - mediumRadius), mediumRadius, getDp(12))) // 底部中央，较大

            // 第六个圆
            add(Circle(PointF(w - w / 3, h - largeRadius), largeRadius, getDp(10))) // 底部右侧较大

            // 第七个圆
            add(Circle(PointF(w - w / 6, h - mediumRadius), extraLargeRadius, getDp(12))) // 右侧底部，大

            // 第八个圆
            add(Circle(
                PointF(w - w / 5, h - h / 1.9f - getDp(22)), h / 5.5f, getDp(6)
            )) // 中间靠右，较小

            // 第九个圆
            add(Circle(PointF(w - w / 3.6f + getDp(6), largeRadius), largeRadius, getDp(8))) // 右上方，中等大小

            // 第十个圆
            add(Circle(PointF(w / 2, h / 3.5f), mediumRadius, getDp(10))) // 中间偏上，稍大
        }

        // lineTo runs over every centre, including circle 0 again, so the first segment has zero
        // length. close then joins the tenth centre back to the first, giving one polygon through
        // all ten.
        path.moveTo(circles[0].centerPoint.x, circles[0].centerPoint.y)
        // 将每个圆的中心点连接到形成路径
        circles.forEach { path.lineTo(it.centerPoint.x, it.centerPoint.y) }
        path.close()  // 完成路径，返回到起点

    }

    fun startAnimations() {
        linearAnimator.start()
        decelerateAnimator.start()
    }
}
