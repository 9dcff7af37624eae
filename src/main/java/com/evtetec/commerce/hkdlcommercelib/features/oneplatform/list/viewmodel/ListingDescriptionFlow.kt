/*
 * Wraps a listing flow as a flow of localized descriptions. Each collection collects upstream
 * again through a new ListingDescriptionCollector, so the flow is cold and keeps no state between
 * collectors.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformListing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingDescriptionFlow(
    private val upstream: Flow<OnePlatformListing?>,
    private val viewModel: OnePlatformListViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(
            ListingDescriptionCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
}
