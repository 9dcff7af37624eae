/*
 * Emits each catalog's unit text downstream. An empty string replaces any null result, such as a
 * null catalog, so downstream never receives null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector

class UnitTextCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value = (value as HKDLProductCatalog?)?.run {
            unit
        } ?: "")
    }
}
