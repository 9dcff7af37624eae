/*
 * Holds the settings for a video player and can only be made through Builder, since the
 * constructor is private. A null optional field means the builder left it unset.
 */
package com.evtetec.wdpro.support.widget.video

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class DisneyVideoPlayerConfig private constructor(
    val videoUrl: String,
    val muted: Boolean?,
    val repeatMode: RepeatMode?,
    val resizeMode: Int,
    val keepContentOnPlayerReset: Boolean?
) {

    class Builder(private var videoUrl: String) {
        private var muted: Boolean? = null
        private var repeatMode: RepeatMode? = null
        private var resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT
        private var keepContentOnPlayerReset: Boolean? = null

        /**
         * Accepts only the five AspectRatioFrameLayout resize modes; any other value, say 42,
         * falls back to RESIZE_MODE_FIT.
         */
        fun resizeMode(resizeMode: Int) = apply {
            this.resizeMode = when (resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_FIT,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
                AspectRatioFrameLayout.RESIZE_MODE_FILL,
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> {
                    resizeMode
                }
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }

        /**
         * Copies the builder's current values, so later builder calls don't change a config that
         * is already built.
         */
        fun build() =
                DisneyVideoPlayerConfig(videoUrl, muted, repeatMode, resizeMode, keepContentOnPlayerReset)
    }
}
