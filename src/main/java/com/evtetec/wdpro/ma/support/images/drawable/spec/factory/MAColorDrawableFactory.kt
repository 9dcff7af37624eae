package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import javax.inject.Inject

/**
 * The factory class that generates a ColorDrawable using [MAColorDrawableSpec]
 */
class MAColorDrawableFactory @Inject constructor() : MADrawableFactory<MAColorDrawableSpec> {
    /**
     * The color is used as an ARGB int as is.
     */
    override fun create(drawableSpec: MAColorDrawableSpec): Drawable = ColorDrawable(drawableSpec.color)
}
