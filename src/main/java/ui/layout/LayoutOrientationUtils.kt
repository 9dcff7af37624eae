package ui.layout

import axis.Orientation
import measure.MeasuredItem

/**
 * Height of the item's size for [Orientation.Vertical], its width otherwise.
 */
fun MeasuredItem.measureCrossAxisSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) size.height else size.width

/**
 * Y of the item's offset for [Orientation.Vertical], its x otherwise.
 */
fun MeasuredItem.measureMainAxisSize(orientation: Orientation) =
    if (orientation == Orientation.Vertical) offset.y else offset.x
