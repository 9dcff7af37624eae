/*
 * Filters link touches on a TextView: the touch handler maps event coordinates into layout space,
 * builds the touched line's drawn bounds, and passes the event to link handling only when that
 * check and the selection state allow it.
 */
package widget.text

import android.graphics.RectF
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView
import app.selection.SelectionHandler

class ContextualLinkMovementMethod(
    private val contextualActionBehavior: SelectionHandler?
) : LinkMovementMethod() {

    private fun getLineBounds(layout: Layout, line: Int): RectF {
        return RectF().apply {
            left = layout.getLineLeft(line)
            top = layout.getLineTop(line).toFloat()
            // The right edge is left plus line width, so a tap past a short line's end misses,
            // e.g. left 10 and width 50 give right 60.
            right = left + layout.getLineWidth(line)
            bottom = layout.getLineBottom(line).toFloat()
        }
    }

    private fun isTouchOnLine(textView: TextView, event: MotionEvent): Boolean {
        // Subtracting padding and adding scroll converts view coordinates into layout coordinates,
        // e.g. x 40 with padding 16 and scroll 0 gives 24.
        val touchX = event.x - textView.totalPaddingLeft + textView.scrollX
        val touchY = event.y - textView.totalPaddingTop + textView.scrollY
        val line = textView.layout.getLineForVertical(touchY.toInt())
        val bounds = getLineBounds(textView.layout, line)
        return bounds.contains(touchX, touchY)
    }

    // Links are only handled outside selection mode and when the touch lands on the text of a line;
    // otherwise the selection is cleared and the event is treated as plain scrolling.
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // A null handler counts as not being in selection mode.
        val isInSelectionMode = contextualActionBehavior?.isSelectionMode() ?: false

        return when {
            !isInSelectionMode && isTouchOnLine(widget, event) -> {
                super.onTouchEvent(widget, buffer, event)
            }

            else -> {
                (widget.text as? Spannable)?.let { selectableText ->
                    Selection.removeSelection(selectableText)
                }
                Touch.onTouchEvent(widget, buffer, event)
            }
        }
    }

}
