/*
 * Casts each upstream value to a nullable HKDLProductCatalog and emits the localized
 * additional-information title through the view model's application context, or null when the
 * catalog, its detail or its additional information is missing, empty or only whitespace.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector

internal class AdditionalInfoTitleFlowCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val viewModel: ProductDetailViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val catalog = (value as HKDLProductCatalog?)
        downstream.emit(
            if (catalog?.productDetail?.additionalInformation.isNullOrBlank().not()) {
                viewModel.applicationContext.localize("store_detail.title.add_info.text")
            } else {
                null
            }
        )
    }
}
