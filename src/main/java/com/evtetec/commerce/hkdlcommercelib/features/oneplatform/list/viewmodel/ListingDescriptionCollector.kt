/*
 * Maps each listing emission to its localized description, and emits null when the listing is null
 * or its description key is null or blank.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector

class ListingDescriptionCollector(private val downstream: FlowCollector<String?>,
                            private val viewModel: OnePlatformListViewModel) : FlowCollector<OnePlatformListing?> {
    override suspend fun emit(value: OnePlatformListing?) {
        val description = value?.descriptionKey?.takeIf { value != null && !it.isNullOrBlank() }
            ?.let { viewModel.applicationContext.localize(it) }

        // Null is emitted as well, so the downstream value is cleared rather than left holding the
        // previous description.
        downstream.emit(description)
    }
}
