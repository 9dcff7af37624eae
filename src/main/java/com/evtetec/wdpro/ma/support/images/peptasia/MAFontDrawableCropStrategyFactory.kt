/*
 * Maps the image-level crop setting to a font drawable crop strategy: CIRCULAR yields a circular
 * strategy and every other value yields the no-crop strategy, with a new instance on each call.
 */
package com.evtetec.wdpro.ma.support.images.peptasia

import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawableCircularCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawableCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawableNoneStrategy

import javax.inject.Inject

class MAFontDrawableCropStrategyFactory @Inject constructor() {
    fun createFontDrawableCropStrategy(
        imageCropStrategy: MAImageCropStrategy
    ): MAFontDrawableCropStrategy = when(imageCropStrategy) {
        MAImageCropStrategy.CIRCULAR -> MAFontDrawableCircularCropStrategy()
        else     -> MAFontDrawableNoneStrategy()
    }
}
