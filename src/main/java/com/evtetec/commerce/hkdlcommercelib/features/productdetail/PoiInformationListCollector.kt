/*
 * Pushes the point-of-interest list into the recycler view's adapter. Its list, container and
 * divider are shown only when a list is emitted.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class PoiInformationListCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<List<PoiInformationContainerDisplayModel>?> {
    override suspend fun emit(value: List<PoiInformationContainerDisplayModel>?) {
        with(fragment) {
            // On null the three views are hidden and the adapter gets an empty list, so stale rows
            // are dropped. If the adapter is not a PoiInformationListAdapter, the list is skipped
            // without error.
            binding.recyclerViewPoiInformation.isVisible = value != null
            binding.poiInformationContainer.isVisible = value != null
            binding.poiInformationDivider.isVisible = value != null
            (binding.recyclerViewPoiInformation.adapter as? PoiInformationListAdapter)?.poiInformationContainerDisplayModelList = (
                value ?: listOf())
        }
    }
}
