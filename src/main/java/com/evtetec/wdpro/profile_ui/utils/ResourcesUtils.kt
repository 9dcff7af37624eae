/*
 * Reads dimension and float values from Android resources.
 */
package com.evtetec.wdpro.profile_ui.utils

import android.content.res.Resources
import android.util.TypedValue

object ResourcesUtils {

    @JvmStatic
    fun getDimen(res: Resources, resId: Int): Int {
        // The result is in dp, not pixels. A 24dp dimension at density 2.0 reads as 48px, which
        // divides back to 24.
        val metrics = res.displayMetrics
        val px = res.getDimension(resId)
        val dp = px / metrics.density
        return dp.toInt()
    }

    @JvmStatic
    fun getFloat(res: Resources, resId: Int): Float {
        val outValue = TypedValue()
        // With resolveRefs set to true, a float given through another resource reference is read
        // as its final value.
        res.getValue(resId, outValue, true)
        return outValue.float
    }
}
