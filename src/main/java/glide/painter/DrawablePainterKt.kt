/*
 * Picks the cheapest Compose painter for a drawable: bitmaps and solid colors get dedicated
 * painters, null gets a transparent one, and everything else is wrapped in DrawablePainter.
 */
package glide.painter

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

@Suppress("NOTHING_TO_INLINE")
internal inline fun Drawable?.toPainter(): Painter {
  // mutate() is applied before wrapping so that the alpha and filter changes made by
  // DrawablePainter do not touch other drawables sharing the same constant state.
  return when (this) {
    is BitmapDrawable -> BitmapPainter(bitmap.asImageBitmap())
    is ColorDrawable -> ColorPainter(Color(color))
    // A missing drawable draws nothing, rather than failing.
    null -> ColorPainter(Color.Transparent)
    else -> DrawablePainter(mutate())
  }
}
