/*
 * Default renderer factory. It receives the qualified image loader, the crash reporting helper and
 * the cross-fade animator through injection, and passes them to the matching default renderer.
 * Each create call builds a new renderer instance, so the stateful video and Lottie renderers are
 * not shared between callers.
 */
package com.evtetec.wdpro.ma.support.assets.view.factory

import com.evtetec.wdpro.ma.support.assets.view.di.MAAssetViewImageRendererLoader
import com.evtetec.wdpro.ma.support.assets.view.renderer.MADefaultImageAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MADefaultLottieAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MADefaultVideoAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MAImageAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MALottieAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MAVideoAssetRenderer
import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import javax.inject.Inject
import app.tracking.CrashHelper

class MADefaultAssetTypeRendererFactory @Inject constructor(
    @MAAssetViewImageRendererLoader
    private val imageLoader: MAImageLoader,
    private val crashHelper: CrashHelper,
    private val crossFadeAnimator: MACrossFadeAnimator
) : MAAssetTypeRendererFactory {

    override fun createImageRenderer(): MAImageAssetRenderer = MADefaultImageAssetRenderer(imageLoader)

    /**
     * A fresh instance per call matters because the video and Lottie renderers keep the views they
     * draw into, and a shared one would let a second drawAsset overwrite those views.
     */
    override fun createVideoRenderer(): MAVideoAssetRenderer = MADefaultVideoAssetRenderer(crashHelper, crossFadeAnimator)

    override fun createLottieRenderer(): MALottieAssetRenderer = MADefaultLottieAssetRenderer(crashHelper, crossFadeAnimator)
}
