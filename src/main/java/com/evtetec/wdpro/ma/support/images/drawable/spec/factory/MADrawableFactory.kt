package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.graphics.drawable.Drawable

/**
 * Interface that defines the abstraction used to produce an [Drawable] using an [MADrawableSpec]
 */
interface MADrawableFactory<S : MADrawableSpec> {
    /**
     * Called through MADrawableFactoryProvider only for specs whose class matches this factory's
     * map key.
     */
    fun create(drawableSpec: S): Drawable
}
