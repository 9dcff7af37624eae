/*
 * Non-parcelable order summary: id, creation time, price, item count, and a nullable status and
 * image-card display model.
 */
package com.evtetec.hkdlfulfillment.model

import com.evtetec.hkdluilib.view.imagecard.ImageCardListDisplayModel
import java.util.Date

data class OrderList(
        val orderId: String,
        val createdDatetime: Date,
        val price: Double,
        val itemCount: Int,
        val status: OrderStatus?,
        val imageListDisplayModel: ImageCardListDisplayModel?
)
