package com.p.a_b.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The weather card's background (top_card_weather); the layout holds it, no code sets it.
 */
class Weather_A_BackgroundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
