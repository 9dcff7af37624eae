package glide.painter

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

/**
 * Listens for [Painter] changes from requests.
 */
interface PainterRequestListener {
  /**
   * Called when a [Painter] is updated.
   *
   * @param model the Glide model that the Painter is loaded for.
   *
   * @param painter the updated Painter.
   *
   * @param requestState the state of the request that produced the Painter.
   */
  fun onPainterUpdated(
    model: Any?,
    painter: Painter?,
    requestState: RequestState
  )
}
