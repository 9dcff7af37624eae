/*
 * Converts dimension resources and raw dp counts between pixels and dp, using the display density
 * of a Resources, Context, View or the system.
 */
package com.evtetec.wdpro.ma.support.core.extensions

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.DimenRes
import com.evtetec.wdpro.ma.support.core.R

/**
 * Pixels are truncated to Int before dividing, so 10.5 px at density 2 gives 10 / 2 = 5.0 dp, not
 * 5.25.
 */
fun Resources.dp(dimen: Int): Float {
  return px(dimen) / displayMetrics.density
}

fun Resources.px(dimen: Int): Int {
  return getDimension(dimen).toInt()
}

fun Context.dp(dimen: Int): Float {
  return px(dimen) / resources.displayMetrics.density
}

fun Context.px(dimen: Int): Int {
  return resources.getDimension(dimen).toInt()
}

fun Resources.getDeviceDpi(): String {
  return this.getString(R.string.ma_screen_density)
}

/**
 * Unlike dp, divides the float dimension without truncating it first.
 */
fun Resources.getRawDimension(dimenRes: Int): Float {
  return getDimension(dimenRes) / displayMetrics.density
}

fun Context.getDimensionPixelSize(@DimenRes dimen: Int): Int {
  return resources.getDimensionPixelSize(dimen)
}

/**
 * A number of dp in pixels on the device's screen.
 */
val Int.dp: Int
  get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * A number of dp in pixels on this view's screen.
 */
fun View.getDp(dp: Int): Int {
  return (dp * resources.displayMetrics.density).toInt()
}
