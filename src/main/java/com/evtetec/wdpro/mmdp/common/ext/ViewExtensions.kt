package com.evtetec.wdpro.mmdp.common.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView

import com.evtetec.wdpro.support.views.DebouncedClickListener

/**
 * Clicks that come closer together than debounceInterval count as one click. The task is not given
 * the clicked view.
 */
fun View.setOnDebouncedClickListener(debounceInterval: Int = 1000, task: () -> Unit) {
    setOnClickListener(object : DebouncedClickListener(debounceInterval.toLong()) {
        override fun onDebouncedClick(v: View?) {
            task.invoke()
        }
    })
}

fun View.setOnDebouncedClickListener(listener: View.OnClickListener?) {
    // A null listener is passed straight through to clear the click listener, instead of being
    // wrapped.
    if (listener == null) {
        setOnClickListener(listener)
    } else {
        // The interval is fixed at 1000 here, unlike the Int overload above.
        setOnClickListener(object : DebouncedClickListener(1000L) {
            override fun onDebouncedClick(v: View?) {
                listener.onClick(v)
            }
        })
    }
}

fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    // This group is passed as root even when the view is not attached, so the parent supplies the
    // layout params.
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

/**
 * Both INVISIBLE and GONE count as not visible.
 */
fun View.isVisible() = visibility == View.VISIBLE

/**
 * Set the view visibility to VISIBLE
 */
fun View.setAsVisible() {
    visibility = View.VISIBLE
}

/**
 * Set the view visibility to GONE
 */
fun View.setAsGone() {
    visibility = View.GONE
}

/**
 * Set the view visibility to INVISIBLE
 */
fun View.setAsInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Set the view visibility to VISIBLE if param is true, GONE if false
 */
fun View.setAsVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * Sends focus, accessibility focus and announcement events for the view
 */
fun View.sendAccessibilityFocus() {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
}

/**
 * Sets text and contentDescription for a [TextView]
 */
fun TextView.setTextWithContentDescription(txt: String, contentDesc: String) {
    text = txt
    contentDescription = contentDesc
}
