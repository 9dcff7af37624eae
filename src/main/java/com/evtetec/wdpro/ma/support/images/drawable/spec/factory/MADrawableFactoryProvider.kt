package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.graphics.drawable.Drawable

import app.tracking.CrashHelper

import com.evtetec.wdpro.ma.support.images.drawable.spec.MADrawableSpecMissingBindingException

import javax.inject.Inject

/**
 * This class is responsible to create a [Drawable] with the factory bound to the received [MADrawableSpec]
 */
class MADrawableFactoryProvider @Inject constructor(
    private val crashHelper: CrashHelper,
    map: Map<Class<*>, @JvmSuppressWildcards MADrawableFactory<*>>
) {

    /**
     * This cast holds only because MADrawableSpecModule keys every factory by its own spec class.
     */
    @Suppress("UNCHECKED_CAST")
    private val drawableFactoriesMap = map as Map<Class<*>, MADrawableFactory<MADrawableSpec>>

    /**
     * The behavior of creating an [Drawable] by [MADrawableFactory] is decided by passing an
     * [MADrawableSpec] to [create].
     *
     * @param drawableSpec A [MADrawableSpec] to decide which [MADrawableFactory] implementation to use
     * @return Resulting [Drawable] after interpreting the asked spec, or null when no factory is bound
     */
    fun create(drawableSpec: MADrawableSpec): Drawable? {
        // The lookup uses the exact runtime class, not supertypes.
        val ownerFactory = drawableFactoriesMap[drawableSpec::class.java]
        // A missing binding is reported without crashing. The caller gets null and must handle it.
        if (ownerFactory == null) {
            crashHelper.recordHandledException(
                MADrawableSpecMissingBindingException("Missing binding: ${drawableSpec::class.java.name}")
            )
        }
        return ownerFactory?.create(drawableSpec)
    }
}
