/*
 * Extends the Material bottom sheet behavior so that a press landing outside the sheet while it is
 * collapsed fires a callback, then lets the normal interception go ahead. The companion's from()
 * fetches the behavior attached to a view and casts it to this class. It also posts a task that
 * sets the peek height once the parent has been laid out.
 */
package com.evtetec.wdpro.facilityui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A custom [BottomSheetBehavior] that invokes a listener when a touch starts outside the bottom sheet
 * while it is collapsed.
 */
class FinderBottomSheetBehavior<V : View> (
        context: Context,
        attrs: AttributeSet
) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * Defaults to a no-op, so a press before a listener is assigned does nothing extra.
     */
    var onOutsideOfCollapseListClickListener: () -> Unit = {}

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Only collapsed sheets are checked; in any other state an outside press is ignored
            // here.
            if (getState() == STATE_COLLAPSED) {
                val sheetBounds = Rect()
                child.getGlobalVisibleRect(sheetBounds)
                // Raw coordinates and the global visible rect are both in screen space. For
                // example, with the sheet visible from y=1200 to 1920, a press at rawY=600 falls
                // outside and fires the listener.
                if (!sheetBounds.contains(event.rawX.toInt(), event.getRawY().toInt())) {
                    onOutsideOfCollapseListClickListener.invoke()
                }
            }
        }
        // Always defers to super, so the callback never consumes or alters the gesture.
        return super.onInterceptTouchEvent(parent, child, event)
    }

    companion object {
        private fun setPeekHeight(coordinatorLayout: View,
                                  bottomSheetBehavior: FinderBottomSheetBehavior<out View>) {
            // For example, a parent height of 1600 px gives a peek height of 1200 px.
            bottomSheetBehavior.setPeekHeight((coordinatorLayout.height * 0.75).toInt())
        }

        fun from(view: View): FinderBottomSheetBehavior<out View> {
            // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior, and the cast
            // throws if that behavior is not this class.
            val behavior = BottomSheetBehavior.from(view) as FinderBottomSheetBehavior<View>
            // Set the peek height to 75 percent of the parent's height.
            (view.parent as? View)?.let { parent ->
                parent.post { setPeekHeight(parent, behavior) }
            }
            return behavior
        }
    }
}
