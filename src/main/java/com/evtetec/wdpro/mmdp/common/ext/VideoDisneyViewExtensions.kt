/*
 * Configures a video view for a URL and starts it. ONCE plays the clip one time, and any other
 * repeat mode loops it.
 */
package com.evtetec.wdpro.mmdp.common.ext

import app.video.player.VideoConfig
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationRepeatMode
import com.evtetec.wdpro.mmdp.data.model.common.MmdpAnimationRepeatMode.ONCE
import com.evtetec.wdpro.support.widget.video.VideoDisneyView
import com.evtetec.wdpro.support.widget.video.VideoLoopMode

fun VideoDisneyView.initAndPlay(url: String, repeatMode: MmdpAnimationRepeatMode) {
    setConfig(
        VideoConfig.Builder(url)
            .setRepeatMode(if (ONCE == repeatMode) VideoLoopMode.ONE else VideoLoopMode.LOOP)
            .build()
    )

    // Runs after setConfig so playback uses the new URL and loop mode.
    play()
}
