/*
 * Layout node that measures its child with the constraints and doubled left and bottom insets. It
 * reports a size shrunk by those totals and places the child shifted back by one inset, so the
 * child overhangs the box equally on both sides of each axis.
 */
package app.handwriting

import androidx.compose.foundation.text.handwriting.a_2
import androidx.compose.ui.unit.Constraints
import t2.h0_2
import t2.j0_2
import t2.k0_2
import v2.b0_2

internal class MeasuredHandwritingNode(
    onHandwritingSlopExceeded: () -> Boolean
) : StylusHandwritingNode(onHandwritingSlopExceeded), b0_2 {
    override fun C1(): Boolean = true

    override fun k0_2.measure(
        measurable: h0_2,
        constraints: Constraints
    ): j0_2 {
        val bottomPx = z0(a_2.b())
        val leftPx = z0(a_2.a())

        val totalHorizontalInset = leftPx * 2
        val totalVerticalInset = bottomPx * 2

        val placeable = measurable.j0(q3.c_2.o(constraints, totalHorizontalInset, totalVerticalInset))

        val measuredHeight = placeable.I0()
        val measuredWidth = placeable.O0()

        // For example, leftPx 8 and a 100-wide child report width 84, and the child is drawn from
        // x -8.
        return s1(
            measuredWidth - totalHorizontalInset,
            measuredHeight - totalVerticalInset
        ) {
            placeable.h(-leftPx, -bottomPx)
        }
    }
}
