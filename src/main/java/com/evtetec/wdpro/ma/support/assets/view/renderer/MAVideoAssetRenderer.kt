package com.evtetec.wdpro.ma.support.assets.view.renderer

import android.view.View
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MAVideoAsset
import com.evtetec.wdpro.ma.support.assets.view.video.MASimpleVideoView

/**
 * Callers pair each drawAsset with a later clearState, and the default implementation keeps
 * observing and playing the video view until then.
 */
interface MAVideoAssetRenderer {
    /**
     * This method should be call to remove any
     * asset related state of the implementation
     */
    fun clearState()

    /**
     * Given a MAVideoAsset it renders in a MASimpleVideoView with any number of
     * implementation details.
     * @param placeholderView specifies another view that can be used to mix/cross fade
     * in any states of the video view.
     * @param videoAsset asset to be rendered
     */
    fun drawAsset(
        videoAsset: MAVideoAsset,
        videoView: MASimpleVideoView,
        placeholderView: View
    )
}
