/*
 * Summary of one order for a list row: id, creation time, price and item count.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import com.evtetec.commerce.hkdlcommercelib.models.enums.OrderStatus
import com.evtetec.hkdluilib.view.imagecard.ImageCardListDisplayModel
import java.util.Date

/**
 * Status may be null; the image card model defaults to null.
 */
data class OrderList(
    val orderId: String,
    val createdDatetime: Date,
    val price: Double,
    val itemCount: Int,
    val status: OrderStatus?,
    val imageListDisplayModel: ImageCardListDisplayModel? = null
)
