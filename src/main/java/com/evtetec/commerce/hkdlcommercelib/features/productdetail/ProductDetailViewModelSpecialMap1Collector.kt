/*
 * Builds one image URL list per emitted catalog. The main image comes first, then any additional
 * images, then facility detail images, but only when the items differ in POI lists. Only entries
 * passing isValidUrl are kept, in that order. A null catalog emits an empty list, and the facility
 * lookup needs the view model's application context.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector
import validation.isValidUrl

class ProductDetailViewModelSpecialMap1Collector(
    private val unsafeFlow: FlowCollector<List<String>>,
    private val viewModel: ProductDetailViewModel
) : FlowCollector<HKDLProductCatalog?> {
    override suspend fun emit(
        value: HKDLProductCatalog?
    ) {
        val catalog = value
        val collection: List<String> = when (catalog) {
            null -> emptyList()
            else -> {
                val list = ArrayList<String>()
                list.add(catalog.imageURL)
                catalog.additionalImageURLs?.forEach {
                    list.add(it)
                }
                // Facility images are added only when the items carry more than one POI list
                if (catalog.items.map { it.itemDetail.poiList }.distinct().size > 1) {
                    catalog.items.forEach { item ->
                        item.itemDetail.poiList.forEach { info ->
                            info.facilityInfo(viewModel.applicationContext)?.detailImageUrl?.let {
                                list.add(it)
                            }
                        }
                    }
                }
                val collection2 = ArrayList<String>()
                list.forEach {
                    // Filtering happens after the whole list is built, so even the main image is
                    // dropped when it is not a valid URL.
                    if (it.isValidUrl()) {
                        collection2.add(it)
                    }
                }
                collection2
            }
        }
        unsafeFlow.emit(collection)
    }
}
