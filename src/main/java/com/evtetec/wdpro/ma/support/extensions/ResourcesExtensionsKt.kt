package com.evtetec.wdpro.ma.support.extensions

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DimenRes
import com.evtetec.wdpro.ma.support.core.R
import g40.a_2

@a_2
fun Resources.dp(@DimenRes dimen: Int): Float {
    // The result is the truncated px divided by density, e.g. 48 px at density 3.0 gives 16.0.
    return px(dimen).toFloat() / displayMetrics.density
}

@a_2
fun Resources.px(@DimenRes dimen: Int): Int {
    // toInt truncates, so a 10.7 px dimension gives 10.
    return getDimension(dimen).toInt()
}

@a_2
fun Context.dp(@DimenRes dimen: Int): Float {
    return px(dimen).toFloat() / resources.displayMetrics.density
}

@a_2
fun Context.px(@DimenRes dimen: Int): Int {
    return resources.getDimension(dimen).toInt()
}

@a_2
val Resources.deviceDpi: String
    get() = getString(R.string.ma_screen_density)

/**
 * Retrieves the dimension value from the resources and returns it in density-independent pixels.
 *
 * @param dimenRes The resource ID of the dimension to be retrieved.
 * @return The dimension value divided by the display density.
 */
@a_2
fun Resources.getRawDimension(@DimenRes dimenRes: Int): Float =
    getDimension(dimenRes) / displayMetrics.density
