/*
 * Supplies a fresh ImageAdapter on demand as a function object.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.features.base.ImageAdapter

internal object ImageAdapterProvider : () -> ImageAdapter {
    /**
     * Each call builds a new adapter; none is cached or shared.
     */
    override fun invoke(): ImageAdapter {
        return ImageAdapter()
    }
}
