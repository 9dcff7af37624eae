/*
 * An image view that scales its drawable to cover the whole view while keeping its aspect ratio.
 * The image is anchored to the top edge and centered horizontally. Whenever the frame is set and a
 * drawable exists, setFrame recomputes a scale and a horizontal offset and writes them into the
 * image matrix.
 */
package com.evtetec.wdpro.support.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

class TopCenteredImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        // The matrix scale type is required for the image matrix set in setFrame to take effect.
        scaleType = ScaleType.MATRIX
    }

    /**
     * Returns the scale factor and the horizontal offset. The larger of the two ratios is used, so
     * the image covers the frame; extra height is cropped at the bottom and extra width is split
     * equally between the sides.
     */
    private fun computeScaleAndOffset(frameWidth: Float, originalImageWidth: Float, frameHeight: Float, originalImageHeight: Float): Pair<Float, Float> {
        // When the frame and the image have the same size, no scaling or offset is applied.
        if (frameWidth == originalImageWidth && frameHeight == originalImageHeight) {
            return 1f to 0f
        }

        /* scale needed to make imageToScale's width match the frame */
        val horizontalScale = frameWidth / originalImageWidth

        /* scale needed to make imageToScale's height match the frame */
        val verticalScale = frameHeight / originalImageHeight

        // Example: a 100x200 frame with a 100x100 image gives a horizontal scale of 1 and a
        // vertical scale of 2. The scale is 2 and the offset is (100 - 200) / 2 = -50.
        if (verticalScale > horizontalScale ) {
            val horizontalOffset = ((frameWidth - originalImageWidth * verticalScale) / 2)

            /* scale needed to make imageToScale's height match the frame */
            return verticalScale to horizontalOffset
        } else {
            // Here the width matches exactly, so no offset is needed and any overflow falls below
            // the bottom edge.
            return horizontalScale to 0f
        }
    }

    override fun setFrame(frameLeft: Int, frameTop: Int, frameRight: Int, frameBottom: Int): Boolean {
        /* If drawable is not yet loaded... */
        if (drawable == null) {
            return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
        }

        val (scaleFactor, offset) = computeScaleAndOffset(
                frameWidth = (frameRight - frameLeft).toFloat(),
                originalImageWidth = drawable.intrinsicWidth.toFloat(),
                frameHeight = (frameBottom - frameTop).toFloat(),
                originalImageHeight = drawable.intrinsicHeight.toFloat()
        )

        // Scales about the top-left corner and then shifts horizontally. Assigning the matrix back
        // to imageMatrix applies the change to the view.
        imageMatrix.apply {
            setScale(scaleFactor, scaleFactor, 0f, 0f)
            postTranslate(offset, 0f)

            imageMatrix = this
        }

        return super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
    }

    companion object
}
