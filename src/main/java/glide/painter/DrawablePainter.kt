/*
 * Adapts an Android Drawable to a Compose Painter. At construction it records an intrinsic size,
 * or Size.Unspecified when the drawable reports a negative width or height. The apply methods pass
 * alpha, color filter and layout direction straight to the drawable. onDraw resizes the drawable's
 * bounds to the current draw size each time, so drawing follows the layout size rather than the
 * intrinsic one.
 */
package glide.painter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
  private val drawable: Drawable
) : Painter() {
  private var _intrinsicSize: Size

  override val intrinsicSize: Size
    get() = _intrinsicSize

  /**
   * Bounds are set to the intrinsic size only when both sides are valid; a drawable reporting -1
   * keeps its existing bounds until the first draw.
   */
  init {
    if (drawable.isIntrinsicSizeValid()) {
      drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
      )
    }

    _intrinsicSize = drawable.intrinsicSize()
  }

  private fun Drawable.intrinsicSize(): Size = if (isIntrinsicSizeValid()) {
    Size(
      width = intrinsicWidth.toFloat(),
      height = intrinsicHeight.toFloat()
    )
  } else Size.Unspecified

  private fun Drawable.isIntrinsicSizeValid(): Boolean =
    intrinsicWidth >= 0 && intrinsicHeight >= 0


  override fun applyAlpha(
    alpha: Float
  ): Boolean {
    // Converts Compose's 0..1 alpha to Android's 0..255 range: for example, 0.5 gives 127.5, which
    // rounds to 128, and out-of-range input is clamped to the ends.
    drawable.alpha = (alpha * 255)
      .roundToInt()
      .coerceIn(
        minimumValue = 0,
        maximumValue = 255
      )

    return true
  }

  override fun applyColorFilter(
    colorFilter: ColorFilter?
  ): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    // Returns the drawable's own result from setLayoutDirection instead of always returning true.
    return drawable.setLayoutDirection(
      when (layoutDirection) {
        LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
        LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
      }
    )
  }

  override fun DrawScope.onDraw() {
    drawIntoCanvas {
      // Rounds the draw size to whole pixels; for example, a 99.6 by 50.4 scope gives bounds of
      // 100 by 50.
      drawable.setBounds(
        0,
        0,
        size.width.roundToInt(),
        size.height.roundToInt()
      )

      // The save/restore pair keeps any canvas changes the drawable makes from leaking into later
      // drawing, even if draw throws.
      try {
        it.save()
        drawable.draw(it.nativeCanvas)
      } finally {
        it.restore()
      }
    }
  }
}
