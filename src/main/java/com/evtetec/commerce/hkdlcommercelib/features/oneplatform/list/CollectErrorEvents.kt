/*
 * Passes each error event that the view model emits to handleError, and suspends the caller while
 * it collects.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.collectErrorEvents() {
    viewModel.getErrorEvent().collectLatest { handleError(it) }
}
