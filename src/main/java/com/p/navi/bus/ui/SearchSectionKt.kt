/*
 * Provides the composable body of the search bar card: a full-width row, centred vertically, that
 * shows fixed hint text between a 16 dp left gap and a flexible spacer.
 */
package com.p.navi.bus.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 搜索栏卡片的内容
 */
@Suppress("ObjectPropertyName", "UnnecessaryLambdaExpressionBody", "RedundantSuppression")
internal object SearchSectionKt {
    // 占位提示文字，左侧留白，右侧填满剩余宽度
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = "搜索路线、站点、目的地",
                color = Color(4279440405L),
                fontSize = 12.sp
            )
            // Weight 1 makes this spacer take all the width left after the gap and the text, so
            // the text stays pinned to the left.
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }
}
