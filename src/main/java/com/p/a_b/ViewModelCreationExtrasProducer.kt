package com.p.a_b

import androidx.activity.ComponentActivity

import kotlin.jvm.internal.Lambda

import t1.a_2

/**
 * A non-null result from extrasProducer always wins; the activity's defaults are read only when
 * extrasProducer is null or returns null.
 */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> a_2)?,
    private val activity: ComponentActivity,
) : Lambda<a_2>(0), () -> a_2 {
  override fun invoke(): a_2 {
    // Falls back to the activity's default extras when no producer yields any
    val extras: a_2? = extrasProducer?.invoke()
    return if (extras != null) extras else activity.getDefaultViewModelCreationExtras()
  }
}
