/*
 * Receives Glide results for one ImageView and saves them in the DrawablePayload held as that
 * view's tag. This lets a GIF, its first frame and a static image from separate requests meet in
 * one place. Once the payload reports that all drawables are loaded, the callback registered for
 * this view in the shared pendingAnimations table runs. The tag must already hold a
 * DrawablePayload, or the cast throws.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.resource.gif.GifDrawable

import java.util.Hashtable

import com.bumptech.glide.request.target.CustomTarget

import com.bumptech.glide.request.transition.Transition

class HybridImageTarget<T : Any> constructor(
        private val imgView: ImageView,
        private val targetType: ImageTargetType,
        private val pendingAnimations: Hashtable<ImageView, () -> Unit>,
        private val isSetPlaceHolder: Boolean = false)
    : CustomTarget<T>() {

    /**
     * The callback is looked up at each call and is not removed here, so it can run again if
     * another result arrives after everything has loaded.
     */
    private fun runPendingAnimation(payload: DrawablePayload) {
        if (payload.allDrawablesLoaded()) {
            pendingAnimations[imgView]?.invoke()
        }
    }

    /**
     * The payload is set first so that the view shows the same bitmap the payload holds.
     */
    private fun setBitmapFrame(drawablePayload: DrawablePayload, resource: Bitmap, imgView: ImageView) {
        drawablePayload.firstFrame = resource
        imgView.setImageBitmap(drawablePayload.firstFrame)
        runPendingAnimation(drawablePayload)
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) {
        // intercept resource and set in tag.
        when {
            targetType == ImageTargetType.GifFrame && resource is Bitmap -> {
                val drawablePayload = imgView.tag as DrawablePayload
                setBitmapFrame(drawablePayload, resource, imgView)
            }
            targetType == ImageTargetType.Gif && resource is GifDrawable -> {
                val drawablePayload = imgView.tag as DrawablePayload
                drawablePayload.gifDrawable = resource
                runPendingAnimation(drawablePayload)
            }
            targetType == ImageTargetType.Gif && resource is BitmapDrawable -> {
                val drawablePayload = imgView.tag as DrawablePayload
                val bitmap = resource.bitmap
                setBitmapFrame(drawablePayload, bitmap, imgView)
            }
            // When a GIF is expected, the static drawable is only stored and not shown, so it
            // doesn't cover the frame; without a GIF it is shown at once.
            targetType == ImageTargetType.StaticImage && resource is Drawable -> {
                val drawablePayload = imgView.tag as DrawablePayload
                if (!drawablePayload.hasGif) {
                    imgView.setImageDrawable(resource)
                } else {
                    drawablePayload.staticImageDrawable = resource
                }
                runPendingAnimation(drawablePayload)
            }
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        if (placeholder != null && isSetPlaceHolder) {
            imgView.setImageDrawable(placeholder)
        }
    }

    /**
     * Does nothing, so the view keeps its last image when the request is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
