/*
 * Forwards each loading state to the fragment's setLoading extension, and the invoke operator lets
 * it be called directly as a function.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import com.evtetec.commerce.hkdlcommercelib.view.loading.LoadingState

internal class LoadingStateObserver(private val fragment: ProductDetailFragment) {
    suspend operator fun invoke(value: LoadingState) {
        with(fragment) {
            setLoading(value)
        }
    }
}
