/*
 * Contract for building one renderer per asset kind (image, video or Lottie), so callers can get a
 * renderer without supplying its dependencies themselves.
 */
package com.evtetec.wdpro.ma.support.assets.view.factory

import com.evtetec.wdpro.ma.support.assets.view.renderer.MAImageAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MALottieAssetRenderer
import com.evtetec.wdpro.ma.support.assets.view.renderer.MAVideoAssetRenderer

interface MAAssetTypeRendererFactory {

    fun createImageRenderer(): MAImageAssetRenderer

    fun createVideoRenderer(): MAVideoAssetRenderer

    fun createLottieRenderer(): MALottieAssetRenderer
}
