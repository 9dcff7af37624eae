@file:JvmName("CameraCaptureAreaViewKt")

package com.evtetec.hkdluilib.view.scanner

import android.content.Context

/**
 * Extension method to get the correct pixel size for specific device
 */
fun Int.dpToPx(context: Context): Float {
    val metrics = context.resources.displayMetrics
    // The result is not rounded; 16 at density 2.75 gives 44.0.
    return this * metrics.density
}
