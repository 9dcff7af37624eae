package com.evtetec.commerce.hkdlcommercelib.extensions

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType
import com.evtetec.hkdlcore.models.responses.PaymentType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

/**
 * Unknown JSON values for these enums decode to null instead of throwing, so a new server value
 * doesn't fail the whole response.
 */
fun Moshi.Builder.addCommerceEnumAdapters() {
    // .add method in order to force type
    listOf(
        PaymentType::class.java,
        POIType::class.java,
        OrderStatus::class.java
    ).forEach { type: Class<*> ->
        add(
            type,
            // Class<*> names no enum type, so it is handed on as Class<Nothing>.
            EnumJsonAdapter.create(type as Class<Nothing>).withUnknownFallback(null)
        )
    }
}
