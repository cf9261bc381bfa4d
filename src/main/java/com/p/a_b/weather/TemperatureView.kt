package com.p.a_b.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The temperature chart of item_aq_7; the layout holds it, no code sets it.
 */
class TemperatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
