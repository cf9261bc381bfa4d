/*
 * Base for scenes that paint into a canvas of cWidth by cHeight.
 */
package drawable

import android.graphics.Canvas

/**
 * A weather scene that draws itself into a canvas of the given size.
 */
abstract class BaseWeatherDrawable {
    abstract fun draw(canvas: Canvas, cWidth: Int, cHeight: Int)
}
