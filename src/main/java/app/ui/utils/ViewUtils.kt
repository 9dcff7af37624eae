/*
 * Extension helpers on View that move accessibility focus, run a block after a delay within the
 * view's lifecycle, reset scale, and set or test visibility.
 */
package app.ui.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Requests accessibility focus, then sends a selection event, and returns the same view so calls
 * can chain.
 */
inline fun View.focusForAccessibility() = apply {
    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
}

/**
 * Returns null and never runs block when no lifecycle owner is found from the view; otherwise the
 * job runs in the owner's lifecycle scope, which cancels it on destruction, so block may never
 * run.
 */
fun View.delayOnLifecycle(
    durationInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job? = findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
    lifecycleOwner.lifecycle.coroutineScope.launch(dispatcher) {
        delay(durationInMillis)
        block()
    }
}

/**
 * INVISIBLE and GONE both read as false.
 */
inline val View.isVisible get() = visibility == View.VISIBLE

inline fun View.scaleToZero() {
    scaleX = 0f
    scaleY = 0f
}

inline fun View.scaleToOne() {
    scaleX = 1f
    scaleY = 1f
}

inline fun View.makeGone() {
    visibility = View.GONE
}

inline fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

inline fun View.makeVisible() {
    visibility = View.VISIBLE
}
