/*
 * Holds the displayed graphic as Compose state, seeded from the settings' initial bitmap and
 * replaced through setGraphic, plus two offsets where device orientation picks which one an update
 * writes.
 */
package app.image2

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class GraphicTransformState(settings: RoundedGraphicSettings){
    private val mutableGraphicState: MutableState<ImageBitmap> = mutableStateOf(settings.initialGraphic.asImageBitmap())
    /**
     * Read-only view of the same state, so only setGraphic can change what observers see.
     */
    val graphicState: State<ImageBitmap> = mutableGraphicState

    fun setGraphic(graphic: Bitmap) {
        mutableGraphicState.value = graphic.asImageBitmap()
    }

    private var _panOffset = Offset.Zero

    val panOffset
        get() = _panOffset


    private var _zoomOffset = Offset.Zero

    val zoomOffset
        get() = _zoomOffset


    fun updateOffset(offset: Offset, orientation: Int) {

        // Any negative coordinate drops the update; for example, Offset(10f, -1f) leaves both
        // offsets unchanged.
        if (offset.x < 0 || offset.y < 0) {
            return
        }


        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            _panOffset = offset
        } else {
            _zoomOffset = offset
        }

    }

    companion object

}
