/*
 * Emits a localized view location label when the catalog has a non-null singlePOIOrNull, and null
 * otherwise. The label depends only on whether that value is present, not on its contents.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector

class ViewLocationTextCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val viewModel: ProductDetailViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val viewLocation = (value as HKDLProductCatalog?)?.singlePOIOrNull?.run {
            viewModel.applicationContext.localize("page_item_detail.title.view_location.text")
        }

        downstream.emit(value = viewLocation)
    }
}
