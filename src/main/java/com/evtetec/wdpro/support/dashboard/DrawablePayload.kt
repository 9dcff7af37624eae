/*
 * Carries the bitmap and drawables loaded for one image view. The payload is kept as the view's
 * tag and is found again through from.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Holds the drawables loaded for an ImageView, which keeps this object as its tag.
 */
class DrawablePayload {
    companion object {
        /**
         * Returns null both when the view is null and when its tag is missing or is some other
         * type.
         */
        fun from(imageView: ImageView?): DrawablePayload? {
            return when (val tag = imageView?.tag) {
                is DrawablePayload -> tag
                else -> null
            }
        }
    }

    var firstFrame: Bitmap? = null
    var staticImageDrawable: Drawable? = null
    var gifDrawable: GifDrawable? = null
    var hasGif: Boolean = false

    fun resetFields() {
        firstFrame = null
        staticImageDrawable = null
        gifDrawable = null
        hasGif = false
    }

    fun allDrawablesLoaded(): Boolean {
        // Only firstFrame and gifDrawable count here; staticImageDrawable and hasGif do not change
        // the result.
        return listOf(firstFrame, gifDrawable).all { it != null }
    }
}
