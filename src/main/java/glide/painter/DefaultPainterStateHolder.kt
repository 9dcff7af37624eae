/*
 * Pairs a request state with a painter that is never null.
 */
package glide.painter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

internal class DefaultPainterStateHolder(
  maybePainter: Painter?,
  private val state: RequestState
) : PainterStateHolder {
  /**
   * A null painter is replaced by a transparent ColorPainter, so getPainter never returns null
   * even though the interface allows it.
   */
  private val painter = maybePainter ?: ColorPainter(Color.Transparent)

  override fun getPainter() = painter

  override fun getState() = state
}
