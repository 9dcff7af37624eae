/*
 * Gives every RecyclerView item the same bottom gap and paints a gradient drawable into that gap.
 * The constructor converts verticalSpaceHeight from dp to pixels once, and getItemOffsets and
 * onDraw both use that value, so the painted strip fills exactly the reserved space. The last
 * child gets its own drawable.
 */
package app.dashboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di4.DrawableResources

/**
 * This decorator assumes that the list is vertically scrolling.
 */
class DashboardDividerDecoration(context: Context, verticalSpaceHeight: Float) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var lastDivider: Drawable? = null
    private var marginBottom: Int = 0

    init {
        // Example: 8 dp at a display density of 2 gives 16 px; toInt drops any fraction.
        marginBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpaceHeight, context.resources.displayMetrics).toInt()
        divider = context.getDrawable(DrawableResources.dashboard_divider_gradient)
        lastDivider = context.getDrawable(DrawableResources.dashboard_last_divider_gradient)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = marginBottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Only the children the RecyclerView currently holds are walked, so the last-divider style
        // goes to the lowest of them, not necessarily the adapter's final item.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip starts below the child's bottom margin, is marginBottom tall and spans the
            // parent's padded width; a null drawable draws nothing.
            val yPos = child.bottom + params.bottomMargin
            val yOffset = marginBottom
            val top = yPos
            val bottom = yPos + yOffset
            if (i != childCount - 1) {
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            } else {
                lastDivider?.setBounds(left, top, right, bottom)
                lastDivider?.draw(c)
            }
        }
    }
}
