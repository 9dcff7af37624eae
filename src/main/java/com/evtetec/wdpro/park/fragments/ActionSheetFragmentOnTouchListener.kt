/*
 * Forwards each touch to the given function, and the function's Boolean result tells the view
 * whether the event was consumed.
 */
package com.evtetec.wdpro.park.fragments

import android.view.MotionEvent
import android.view.View

// Adapts a Kotlin lambda to View.OnTouchListener
internal class ActionSheetFragmentOnTouchListener(
  private val function: (View, MotionEvent) -> Boolean
) : View.OnTouchListener {
  override fun onTouch(view: View, event: MotionEvent): Boolean = function(view, event)
}
