/*
 * Draws three clusters of overlapping filled circles along the top edge, with radii that breathe
 * under two infinite, reversing animators. Each cluster pairs a cloud_color circle with a larger
 * cloud_color2 circle. The paint colour is reset before every circle. Radii read animatedValue on
 * each draw call, so motion needs startAnimations and repeated redraws by the caller.
 * stopAnimations cancels both animators.
 */
package com.p.a_b.weather.weather_drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat.getColor
import com.p.a_b.common.R
import com.p.a_b.http.getDp
import drawable.BaseWeatherDrawable

class WeatherCloudDrawable(private val mContext: Context) : BaseWeatherDrawable() {
    /**
     * Moves 0 to 1 and back over 3 s each way with ValueAnimator's default easing, while
     * driftAnimator runs linearly over 4 s. Circles tied to different animators therefore swell
     * out of step.
     */
    private val pulseAnimator = android.animation.ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        duration = 3000
    }
    // 为缓慢漂移添加动画效果
    private val driftAnimator = android.animation.ValueAnimator.ofFloat(0f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        duration = 4000
        interpolator = LinearInterpolator()
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(mContext, R.color.cloud_color)// 云朵颜色
        style = Paint.Style.FILL
    }
    //停止动画
    fun stopAnimations() {
        pulseAnimator.cancel()
        driftAnimator.cancel()
    }

    /**
     * For cWidth 1000, the right cluster is centred at x 875, y 0. Its first radius runs from 200
     * to 200 plus 16 dp. Its second circle sits 40 dp further right, with radius from about 333 to
     * 333 plus 8 dp. Centres at or near y 0 leave mostly the lower halves on screen.
     */
    override fun draw(canvas: Canvas, cWidth: Int, cHeight: Int) {
        // 在 X 轴上翻译画布 - 右上角云区
        canvas.save()
        // 平移画布，使云朵集中在右侧
        canvas.translate(cWidth / 8f * 7f, 0f)
        // 在平移后的位置绘制云朵圆圈
        paint.color = getColor(mContext, R.color.cloud_color)
        canvas.drawCircle(
            0f,
            0f,
            cWidth / 5f + getDp(16) * (driftAnimator.animatedValue as Float),
            paint
        ) // 顶部云朵
        canvas.translate(getDp(40), 0f)
        paint.color = getColor(mContext, R.color.cloud_color2)
        canvas.drawCircle(
            0f,
            0f,
            cWidth / 3f + getDp(8) * (pulseAnimator.animatedValue as Float),
            paint
        ) // 顶部右侧云朵
        canvas.restore()

        // 平移画布（中间）
        canvas.save()
        canvas.translate(cWidth / 2f, getDp(8))
        paint.color = getColor(mContext, R.color.cloud_color)
        canvas.drawCircle(
            0f,
            0f,
            cWidth / 5f + getDp(5) * (pulseAnimator.animatedValue as Float),
            paint
        ) // 顶部云朵
        // This offset is in raw pixels rather than dp, so unlike the neighbouring offsets it does
        // not scale with screen density.
        canvas.translate(40f, -18f)
        paint.color = getColor(mContext, R.color.cloud_color2)
        canvas.drawCircle(
            0f,
            0f,
            cWidth / 3f + getDp(8) * (driftAnimator.animatedValue as Float),
            paint
        ) // 顶部右侧云朵
        canvas.restore()

        // 平移画布（左侧）
        canvas.save()
        // cWidth / 5 minus 20 dp puts the left cluster near the left edge. Its 12 dp drop places
        // it slightly lower than the other two clusters.
        canvas.translate(cWidth / 5f - getDp(20), getDp(12))
        paint.color = getColor(mContext, R.color.cloud_color)
        canvas.drawCircle(
            0f,
            0f,
            cWidth / 5f + getDp(5) * (driftAnimator.animatedValue as Float),
            paint
        ) // 左侧云彩
        canvas.translate(getDp(-40), 8f)
        paint.color = getColor(mContext, R.color.cloud_color2)
        canvas.drawCircle(
            0f,
            0f,
            cWidth / 3f + getDp(20) * (pulseAnimator.animatedValue as Float),
            paint
        ) // 左侧云彩
        canvas.restore()
    }

    fun startAnimations() {
        pulseAnimator.start()
        driftAnimator.start()
    }
}
