/*
 * Holds playback settings for a video and can only be built through Builder, because the
 * constructor is private. Settings the builder never sets stay null, and resizeMode stays 0.
 */
package app.video.player

import com.evtetec.wdpro.support.widget.video.VideoLoopMode

class VideoConfig private constructor(
    val videoUrl: String,
    val muted: Boolean?,
    val repeatMode: VideoLoopMode?,
    val resizeMode: Int,
    val keepContentOnPlayerReset: Boolean?
) {

    class Builder(private val videoUrl: String) {

        private var muted: Boolean? = null
        private var repeatMode: VideoLoopMode? = null
        private var resizeMode: Int = 0
        private var keepContentOnPlayerReset: Boolean? = null

        fun build() = VideoConfig(
            videoUrl,
            muted,
            repeatMode,
            resizeMode,
            keepContentOnPlayerReset
        )

        /**
         * Returns the same builder so that calls can be chained before build.
         */
        fun setRepeatMode(repeatMode: VideoLoopMode): Builder {
            this.repeatMode = repeatMode

            return this
        }

        /**
         * For example, 7 becomes 0, while 3 is kept.
         */
        fun setResizeMode(resizeMode: Int): Builder {
            // Only the resize modes 0..4 are accepted; anything else falls back to 0
            this.resizeMode = when (resizeMode) {
                0 -> resizeMode
                1 -> resizeMode
                2 -> resizeMode
                3 -> resizeMode
                4 -> resizeMode
                else -> 0
            }

            return this
        }
    }
}
