/*
 * Lays out children left to right and starts a new row when the next child plus spacing would pass
 * the maximum width. One pass measures each child, groups the placeables into rows and records
 * each row's height and the widest row. Row y offsets are then summed, and each row is placed with
 * the horizontal gap between neighbours.
 */
package com.p.a_b.bus

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

private class FlowRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val rows = mutableListOf<List<Placeable>>()
        val rowHeights = mutableListOf<Int>()

        var currentRow = mutableListOf<Placeable>()
        var currentRowWidth = 0
        var currentRowHeight = 0
        var totalWidth = 0

        measurables.forEach { measurable ->
            val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))

            // A row breaks only when it already holds a child, so a child wider than maxWidth sits
            // alone on its own row instead of leaving an empty row before it. Example: maxWidth
            // 100, spacing 8, row width 60 and next child 40 give 60 + 8 + 40 = 108 > 100, so the
            // row closes.
            if (currentRowWidth != 0 && currentRowWidth + horizontalSpacing.roundToPx() + placeable.width > constraints.maxWidth) {
                rows.add(currentRow.toList())
                rowHeights.add(currentRowHeight)
                totalWidth = totalWidth.coerceAtLeast(currentRowWidth)
                currentRow = mutableListOf()
                currentRowWidth = 0
                currentRowHeight = 0
            }

            if (currentRowWidth != 0) {
                currentRowWidth += horizontalSpacing.roundToPx()
            }
            currentRow.add(placeable)
            currentRowWidth += placeable.width
            currentRowHeight = currentRowHeight.coerceAtLeast(placeable.height)
        }

        if (currentRow.isNotEmpty()) {
            rows.add(currentRow.toList())
            rowHeights.add(currentRowHeight)
            totalWidth = totalWidth.coerceAtLeast(currentRowWidth)
        }

        val layoutWidth = totalWidth.coerceAtLeast(constraints.minWidth)
        // Gaps go only between rows, so n rows get n - 1 gaps. With no children the list is empty,
        // and the coerce keeps the gap count at zero instead of -1.
        val totalHeight = rowHeights.sum() + verticalSpacing.roundToPx() * (rows.size - 1).coerceAtLeast(0)
        val layoutHeight = totalHeight.coerceAtLeast(constraints.minHeight)

        // Calculate y positions cumulative
        var y = 0
        // Each row starts at the previous row's top plus its height and one gap. For example,
        // heights 20 and 30 with 4 px spacing give y = 0 and y = 24.
        val rowYPositions = rowHeights.map { rowHeight ->
            val currentY = y
            y += rowHeight + verticalSpacing.roundToPx()
            currentY
        }

        return layout(layoutWidth, layoutHeight) {
            rows.forEachIndexed { index, placeables ->
                var x = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x, rowYPositions[index])
                    x += placeable.width + horizontalSpacing.roundToPx()
                }
            }
        }
    }
}
