/*
 * Draws dividers under the children of a vertical RecyclerView, but only for adapter positions the
 * supplied predicate accepts. It overrides drawVertical and reuses the inherited divider drawable
 * and avoidLastDividerItem. Each divider is inset by the extra left and right padding.
 */
package app.dashboard.ui

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.support.widget.DividerItemDecoration
import kotlin.math.roundToInt

class ConditionalDividerDecoration(context: Context,
                                   private val paddingLeftOrTop: Int,
                                   private val paddingRightOrBottom: Int,
                                   showDividerAfterLastItem: Boolean,
                                   private val checkDividerPresentOrNot: (Int) -> Boolean) : DividerItemDecoration(context,
        paddingLeftOrTop, paddingRightOrBottom, showDividerAfterLastItem) {

    override fun drawVertical(c: Canvas, parent: RecyclerView) {
        val right = parent.width - parent.paddingRight - paddingRightOrBottom

        // Subtracting avoidLastDividerItem skips that many trailing attached children: 5 children
        // and a value of 1 give passes for children 0 to 3.
        val childCount = parent.childCount - avoidLastDividerItem
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            val shouldDrawDivider = checkDividerPresentOrNot.invoke(childAdapterPosition)
            if (shouldDrawDivider) {
                val left = parent.paddingLeft + paddingLeftOrTop
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Adding translationY keeps the divider with its child while an animation moves
                // it.
                val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            } else {
                // Rejected rows draw the drawable with empty bounds, so nothing visible appears
                // for them.
                divider.setBounds(0, 0, 0, 0)
                divider.draw(c)
            }
        }
    }

}
