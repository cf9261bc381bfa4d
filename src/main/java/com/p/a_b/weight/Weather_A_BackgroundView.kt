package com.p.a_b.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The background panel of the weather card (layout top_card_weather).
 */
class Weather_A_BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
