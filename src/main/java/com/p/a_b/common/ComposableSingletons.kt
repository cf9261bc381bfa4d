/*
 * Holds composable lambdas that are built once as object fields and reused: a title, a back-arrow
 * icon, four scale-option labels and two preview hosts. The labels show the scales 1.15x, 1.30x,
 * 1.45x and the 1.00x default. The preview hosts render TextSizeSettingsPage and
 * TipsTextSizeDialog with fixed arguments.
 */
package com.p.a_b.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons {
    val titleComposable: @Composable () -> Unit = {
        Text("字体大小设置")
    }
    val backButtonComposable: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "返回")
    }
    /**
     * The RowScope receiver lets these labels be invoked only inside a Row-like scope.
     */
    val smallTextComposable: @Composable RowScope.() -> Unit = {
        Text("小号字体 (推荐值: 1.15x)")
    }
    val mediumTextComposable: @Composable RowScope.() -> Unit = {
        Text("中号字体 (推荐值: 1.30x)")
    }
    val largeTextComposable: @Composable RowScope.() -> Unit = {
        Text("大号字体 (推荐值: 1.45x)")
    }
    val resetTextComposable: @Composable RowScope.() -> Unit = {
        Text("恢复默认 (1.00x)")
    }
    val previewComposable: @Composable () -> Unit = {
        TextSizeSettingsPage({})
    }
    val containerComposable: @Composable () -> Unit = {
        // Half-transparent backdrop behind the dialog
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
        ) {
            // The callbacks are empty, so interacting with this dialog does nothing.
            TipsTextSizeDialog(true, {}, {}, {})
        }
    }
}
