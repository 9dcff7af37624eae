/*
 * Glide listener for GIF requests that makes each loaded GIF loop without end; neither callback
 * consumes the event.
 */
package com.evtetec.wdpro.support.radial_spinner

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Request listener for GIF loading that handles infinite loop setup and error logging.
 */
class GifLoadListener(private val assetPath: String) : RequestListener<GifDrawable> {
    /**
     * A loop count of -1 makes the GifDrawable repeat forever instead of stopping after the count
     * stored in the file.
     */
    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Set infinite loop for the GIF
        resource.setLoopCount(-1)
        // Returning false lets Glide still set the drawable on the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        StringBuilder().append("Failed to load GIF animation: ").append(assetPath)
        return false
    }
}
