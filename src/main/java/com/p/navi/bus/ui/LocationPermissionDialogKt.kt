package com.p.navi.bus.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * 定位权限对话框按钮的文字内容
 */
@Suppress("ObjectPropertyName", "UnnecessaryLambdaExpressionBody", "RedundantSuppression")
internal object LocationPermissionDialogKt {
  // 确认按钮文字
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text("允许")
  }

  // 取消按钮文字
  val `lambda-2`: @Composable RowScope.() -> Unit = {
    Text("取消")
  }
}
