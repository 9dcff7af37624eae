/*
 * Small View helpers: inflating a layout into a parent, adding to existing padding, and attaching
 * a debounced click handler.
 */
package com.evtetec.wdpro.ma.view_commons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.evtetec.wdpro.support.views.DebouncedClickListener

/**
 * Convenience function for inflating a layout into this [ViewGroup].
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
  LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Applies additional padding to this [View]
 */
fun View.setAdditionalPadding(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // Adds to the current padding rather than replacing it, so repeated calls accumulate, e.g. an
    // existing left padding of 8 plus 4 gives 12.
    setPadding(
        getPaddingLeft() + left,
        getPaddingTop() + top,
        getPaddingRight() + right,
        getPaddingBottom() + bottom
    )
}

/**
 * The interval is converted to Long for DebouncedClickListener, and task runs only from
 * onDebouncedClick.
 */
fun View.setOnDebouncedClickListener(debounceInterval: Int = 1000, task: () -> Unit) {
    // Setting this listener replaces any click listener the view already had.
    setOnClickListener(object : DebouncedClickListener(debounceInterval.toLong()) {
        override fun onDebouncedClick(v: View?) {
            task()
        }
    })
}
