package com.p.a_b

import androidx.activity.ComponentActivity

import kotlin.jvm.internal.Lambda

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A non-null result from extrasProducer always wins; the activity's defaults are read only when
 * extrasProducer is null or returns null.
 */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // Falls back to the activity's default extras when no producer yields any
    val extras: CreationExtras? = extrasProducer?.invoke()
    return if (extras != null) extras else activity.defaultViewModelCreationExtras
  }
}
