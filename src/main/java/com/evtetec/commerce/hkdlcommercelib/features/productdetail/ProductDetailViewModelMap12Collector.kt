/*
 * Maps each upstream catalog to its POI information, grouped by string key, through the view
 * model's POI use case and application context, then forwards the result downstream.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelMap12Collector<T>(
    private val downstream: FlowCollector<Map<String, List<PoiInformationEntity>>?>,
    private val model: ProductDetailViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast expects upstream elements to be HKDLProductCatalog or null. A null
        // catalog skips the use case, and null is emitted.
        val poiInformationList = (value as HKDLProductCatalog?)?.let {
            model.commerceResourceManager.poiInformationUseCase.getPoiInformation(
                model.applicationContext,
                it
            )
        }
        downstream.emit(poiInformationList)
    }
}
