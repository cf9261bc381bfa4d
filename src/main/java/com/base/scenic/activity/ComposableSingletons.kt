/*
 * Keeps one composable lambda in a shared object that draws the back-arrow mipmap image with an
 * empty content description.
 */
package com.base.scenic.activity

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.base.kld.R

internal object `ComposableSingletons$LeShanScenicDetailActivityKt` {
  // Back arrow icon
  public val `lambda-1`: @Composable () -> Unit = {
      Image(
        painter = painterResource(R.mipmap.ic_back_gray_white),
        contentDescription = ""
      )
  }
}
