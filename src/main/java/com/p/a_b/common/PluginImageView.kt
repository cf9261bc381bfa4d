/*
 * An image view whose drawable is chosen by an icon name through WeatherIcons.
 */
package com.p.a_b.common

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.p.a_b.weather.WeatherIcons

class PluginImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The drawable that WeatherIcons returns for this name replaces the current one.
     */
    fun setImageResourceName(iconDay: String) {
        setImageDrawable(WeatherIcons.getIconDrawable(context, iconDay))
    }
}
