package viewutils

import android.content.Context

/**
 * Pixels to density-independent pixels on the context's screen.
 */
fun Float.pxToDp(context: Context): Float = this / context.resources.displayMetrics.density
