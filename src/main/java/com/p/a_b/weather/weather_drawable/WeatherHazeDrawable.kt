/*
 * Animates 61 drifting, translucent round dots in two fog colours. setSize stores the bounds and
 * rebuilds the particles, and each particle randomises itself when created. updateParticles moves
 * every particle one step and draw paints them, so the caller alternates the two once per frame.
 * All particles share the outer paint and overwrite its colour, alpha and stroke width before
 * drawing each point.
 */
package com.p.a_b.weather.weather_drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat.getColor
import com.p.a_b.common.R
import drawable.BaseWeatherDrawable
import kotlin.random.Random

class WeatherHazeDrawable(private val mContext: Context) : BaseWeatherDrawable() {
    private var width: Int = 0
    private var height: Int = 0
    private val random = Random.Default
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val particles = mutableListOf<Particle>()

    fun updateParticles() {
        for (particle in particles) {
            particle.move()
        }
    }

    override fun draw(canvas: Canvas, cWidth: Int, cHeight: Int) {
        for (particle in particles) {
            particle.draw(canvas)
        }
    }

    fun setSize(
        width: Int,
        height: Int
    ) {
        this.width = width
        this.height = height
        particles.clear()
        // 0..60 is inclusive, which gives 61 particles alternating fog_color and fog_color2 by
        // even and odd index.
        for (i in 0..60) {
            particles.add(
                Particle(
                    color = if (i % 2 == 0) getColor(
                        mContext, R.color.fog_color
                    ) else getColor(
                        mContext, R.color.fog_color2
                    )
                )
            )
        }
    }

    private inner class Particle(
        private val color: Int,
        private val paint: Paint = this@WeatherHazeDrawable.paint
    ) {
        private var alpha: Int = 0
        private var x: Float = 0f
        private var size: Int = 0
        private var age: Int = 0
        private var y: Float = 0f
        private var velocityX: Float = 0f
        private var velocityY: Float = 0f

        init {
            reset()
        }

        fun move() {
            y += velocityY
            x += velocityX
            if (age < size) age += (size / 120f).toInt()
            // A particle is re-seeded only when it is past a horizontal edge and a vertical edge
            // at the same time, judged by a margin equal to its size. Crossing just one side does
            // not reset it.
            if ((x + size > width || x - size < 0f) && (y + size > height || y - size < 0f)) {
                reset()
            }
        }

        fun draw(canvas: Canvas) {
            paint.color = color
            paint.alpha = alpha
            paint.style = Paint.Style.FILL
            paint.strokeCap = Paint.Cap.ROUND
            // With a round cap, drawPoint renders a disc whose diameter equals the stroke width,
            // so size is the dot's diameter in pixels.
            paint.strokeWidth = 1f * size
            canvas.drawPoint(x, y, paint)
        }

        fun reset() {
            // Positions are uniform within the current width and height, so setSize must store the
            // bounds before particles are created.
            x = (Math.random() * width).toFloat()
            y = (Math.random() * height).toFloat()
            // Alpha falls in 165..199 of 255. Each velocity component is 2 to 3.8 pixels per
            // update with a random sign. Size is 20 to 60.
            alpha = (Math.random() * 35 + 165).toInt()
            velocityX =
                if (random.nextBoolean()) -(Math.random() * 1.8 + 2).toFloat() else (Math.random() * 1.8 + 2).toFloat()
            velocityY =
                if (random.nextBoolean()) -(Math.random() * 1.8 + 2).toFloat() else (Math.random() * 1.8 + 2).toFloat()
            size = (Math.random() * -40 + 60).toInt()
            age = 0
        }
    }
}
