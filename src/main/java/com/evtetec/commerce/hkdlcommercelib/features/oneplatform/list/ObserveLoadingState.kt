/*
 * Suspends while collecting the view model's loading state, passing each emitted value to
 * setLoading.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import com.evtetec.commerce.hkdlcommercelib.extensions.setLoading
import kotlinx.coroutines.flow.collect

suspend fun OnePlatformListFragment.observeLoadingState() {
    viewModel.loadingState.collect { loader ->
        setLoading(loader)
    }
}
