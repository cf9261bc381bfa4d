/*
 * Lays children out in rows that fill from left to right and wrap before a child would pass the
 * maximum width, with fixed gaps between children and between rows. Measurement groups the
 * placeables into rows, sizes the layout from the widest row and the summed row heights, and then
 * places each child at its row's precomputed top.
 */
package com.p.transit.bus

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * 多行流式布局：宽度不足时自动换行。
 */
private class FlowRowLayout(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp
) : MeasurePolicy {
    /**
     * Each child is measured with the parent's constraints but a minimum width of 0. A child wraps to a new row when
     * the spacing plus its width would exceed maxWidth. With maxWidth 100, spacing 8 and widths
     * 40, 40, 30: 40+8+40=88 fits, and 88+8+30=126 wraps, giving rows [40, 40] and [30].
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val rows = mutableListOf<List<Placeable>>()
        val rowHeights = mutableListOf<Int>()
        val rowTops = mutableListOf<Int>()
        var currentRow = mutableListOf<Placeable>()
        var rowWidth = 0
        var rowHeight = 0
        var maxRowWidth = 0

        for (measurable in measurables) {
            val placeable = measurable.measure(constraints.copy(minWidth = 0))
            val nextWidth = if (rowWidth == 0) {
                placeable.width
            } else {
                rowWidth + horizontalSpacing.roundToPx() + placeable.width
            }
            // Wrapping requires a non-empty row, so the first child of a row is never moved on;
            // each row always holds at least one child.
            if (rowWidth != 0 && nextWidth > constraints.maxWidth) {
                rows.add(currentRow.toList())
                rowHeights.add(rowHeight)
                maxRowWidth = maxOf(maxRowWidth, rowWidth)
                currentRow = mutableListOf()
                rowWidth = 0
                rowHeight = 0
            }

            if (rowWidth != 0) {
                rowWidth += horizontalSpacing.roundToPx()
            }
            currentRow.add(placeable)
            rowWidth += placeable.width
            rowHeight = maxOf(rowHeight, placeable.height)
        }

        // Flushes the last open row; with no children, no rows exist and the size comes only from
        // the minimum constraints.
        if (currentRow.isNotEmpty()) {
            rows.add(currentRow.toList())
            rowHeights.add(rowHeight)
            maxRowWidth = maxOf(maxRowWidth, rowWidth)
        }

        val layoutWidth = maxOf(maxRowWidth, constraints.minWidth)
        // Spacing is added only between rows: three rows of height 20 with spacing 8 give 60 + 16
        // = 76. coerceAtLeast(0) stops an empty list from subtracting one spacing.
        val layoutHeight = maxOf(
            rowHeights.sum() + verticalSpacing.roundToPx() * (rows.size - 1).coerceAtLeast(0),
            constraints.minHeight
        )

        // Row tops accumulate height plus spacing: heights 20 and 30 with spacing 8 give tops 0
        // and 28.
        var top = 0
        rowHeights.forEach { height ->
            rowTops.add(top)
            top += height + verticalSpacing.roundToPx()
        }

        return layout(layoutWidth, layoutHeight) {
            rows.forEachIndexed { index, row ->
                var left = 0
                // Each row starts at left 0 and is placed with placeRelative, so rows mirror in
                // right-to-left layouts.
                row.forEach { placeable ->
                    placeable.placeRelative(left, rowTops[index])
                    left += placeable.width + horizontalSpacing.roundToPx()
                }
            }
        }
    }
}
