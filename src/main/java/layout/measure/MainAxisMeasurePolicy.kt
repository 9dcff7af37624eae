/*
 * Declares the axis-neutral operations a line-based layout uses, so one measuring algorithm can
 * work along either axis: building packed constraints from main and cross bounds, reading a
 * placeable's size on each axis, positioning children along the main axis, and laying out one line
 * of placeables.
 */
package layout.measure

import uilayout.MeasureResult
import uilayout.MeasureScope
import uilayout.Placeable

interface MainAxisMeasurePolicy {
    fun createConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        isPrioritizing: Boolean = false,
    ): Long

    fun Placeable.getMainAxisSize(): Int

    fun Placeable.getCrossAxisSize(): Int

    fun arrangeChildren(
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisPositions: IntArray,
        measureScope: MeasureScope,
    )

    fun layoutLine(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int,
        crossAxisOffset: IntArray,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int,
    ): MeasureResult
}
