/*
 * Sets the toolbar title from each non-null UI config, localizing its title key through the
 * application context, or clearing the title when the key is blank.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun OnePlatformListViewModel.observeToolBarTitle() {
    _uiConfig.filterNotNull().collectLatest { listing ->
        _toolBarTitle.value = if (listing.titleKey.isNotBlank()) {
            applicationContext.localize(listing.titleKey)
        } else {
            ""
        }
    }
}
