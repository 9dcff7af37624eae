package com.evtetec.wdpro.ma.support.core.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.evtetec.wdpro.support.views.DebouncedClickListener

/**
 * With attachToRoot false, the view is returned unattached, but the parent still supplies its
 * layout params.
 */
fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
  LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/***
 * Method which adds some additional padding to the passed value.
 *
 * @param left additional param to add to left
 * @param top additional param to add to top
 * @param right additional param to add to right
 * @param bottom additional param to add to bottom
 */
@g40.a_2
fun View.setAdditionalPadding(
  left: Int = 0,
  top: Int = 0,
  right: Int = 0,
  bottom: Int = 0
) {
  // Adds to the current padding, so each call stacks more space on top of the last.
  setPadding(
    paddingLeft + left,
    paddingTop + top,
    paddingRight + right,
    paddingBottom + bottom
  )
}

@g40.a_2
fun View.setOnDebouncedClickListener(debounceInterval: Int = 1000, task: () -> Unit) {
  // debounceInterval goes straight to DebouncedClickListener, and task runs only from
  // onDebouncedClick.
  setOnClickListener(object : DebouncedClickListener(debounceInterval.toLong()) {
    override fun onDebouncedClick(v: View) {
      task.invoke()
    }
  })
}
