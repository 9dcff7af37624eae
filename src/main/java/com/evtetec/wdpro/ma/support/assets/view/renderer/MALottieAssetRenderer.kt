package com.evtetec.wdpro.ma.support.assets.view.renderer

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.evtetec.wdpro.ma.support.assets.MAAssetType.MALottieAsset

/**
 * Callers pair each drawAsset with a later clearState, and the default implementation keeps its
 * listeners attached to the load task until then.
 */
interface MALottieAssetRenderer {

    /**
     * This method should be call to remove any
     * asset related state of the implementation
     */
    fun clearState()

    /**
     * Given a MALottieAsset it renders in a LottieAnimationView with any number of
     * implementation details.
     * @param lottieAsset asset to be rendered
     */
    fun drawAsset(
        lottieAsset: MALottieAsset,
        lottieAnimationView: LottieAnimationView,
        placeholderView: View
    )
}
