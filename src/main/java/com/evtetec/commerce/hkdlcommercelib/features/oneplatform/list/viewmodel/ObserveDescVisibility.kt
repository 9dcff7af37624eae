/*
 * Keeps _isDescVisible true only while the latest descText is neither null nor blank.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListViewModel.observeDescVisibility() {
    descText.collectLatest {
        _isDescVisible.value = it?.isNotBlank() ?: false
    }
}
