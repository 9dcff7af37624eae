/*
 * Exposes a painter and its request state, either of which may be null.
 */
package glide.painter

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

interface PainterStateHolder {
  fun getPainter(): Painter?
  fun getState(): RequestState?
}
