/*
 * Turns a drawable's intrinsic width and height into a Compose Size, and exposes a lazily created
 * Handler bound to the main looper.
 */
package genie.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

fun android.graphics.drawable.Drawable.getIntrinsicSize(): Size {
    return computeIntrinsicSize()

}

private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
val mainHandler: Handler get() = mainHandlerLazy.value

private fun Drawable.computeIntrinsicSize(): Size {
    // A negative dimension, which a drawable reports when it has no intrinsic size, gives
    // Size.Unspecified: width -1 and height 40 yield Unspecified, not a partial size.
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}
