package app.image2

import android.graphics.Bitmap

/**
 * To receive callbacks when graphics change.
 */
interface GraphicListener {
    /**
     * Receives the new graphic.
     */
    fun onGraphicReady(graphic: Bitmap)
}
