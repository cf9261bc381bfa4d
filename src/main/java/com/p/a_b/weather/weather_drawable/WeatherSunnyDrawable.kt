/*
 * Draws slowly turning, translucent squares around a point 50 dp in from the top-right corner to
 * suggest sun rays. A linear animator loops 0 to 1 every 20 s and restarts rather than reverses.
 * draw turns that value into up to 90 degrees of extra rotation. A square looks the same after 90
 * degrees, so the restart jump is not visible. startAnimation and stopAnimation control the
 * animator.
 */
package com.p.a_b.weather.weather_drawable

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat.getColor
import com.p.a_b.common.R
import com.p.a_b.http.getDp
import drawable.BaseWeatherDrawable

class WeatherSunnyDrawable(private val mContext: Context) : BaseWeatherDrawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = getColor(mContext, R.color.l8)
    }
    private val rotationAnimator = ObjectAnimator.ofFloat(
        0f, 1f
    ).apply {
        duration = 20000
        repeatCount = ValueAnimator.INFINITE  // 无限重复
        repeatMode = ValueAnimator.RESTART
        interpolator = LinearInterpolator()
    }

    fun stopAnimation() {
        rotationAnimator.cancel()
    }

    override fun draw(canvas: Canvas, cWidth: Int, cHeight: Int) {
        paint.color = getColor(mContext, R.color.sun_light_color)
        paint.alpha = 20
        val cX = cWidth - getDp(50)
        val cY = 0 + getDp(50)
        canvas.save()
        // Each pass restores the saved state and then saves again, so the four rotations all start
        // from the same untransformed canvas. Each pass draws three concentric squares with
        // half-widths of 100, 180 and 300 dp. They are turned 30, 60, 90 and 120 degrees plus the
        // animated offset. At alpha 20 their overlaps build up brighter bands.
        for (i in 1..4) {
            canvas.translate(cX.toFloat(), cY.toFloat()) // 调整原点到中心
            canvas.rotate(30 * i + 90 * (rotationAnimator.animatedValue as Float))
            canvas.drawRect(-getDp(100), -getDp(100), getDp(100), getDp(100), paint)
            canvas.drawRect(-getDp(180), -getDp(180), getDp(180), getDp(180), paint)
            canvas.drawRect(-getDp(300), -getDp(300), getDp(300), getDp(300), paint)
            canvas.restore()
            canvas.save()
        }
        canvas.restore()
    }

    fun startAnimation() {
        rotationAnimator.start()
    }
}
