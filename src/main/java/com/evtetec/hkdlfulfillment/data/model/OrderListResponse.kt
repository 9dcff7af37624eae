/*
 * Order summary row decoded by Moshi for list display and Serializable. Status is nullable here,
 * though the detail response requires it.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class OrderListResponse(
	@Json(name = "thumbnailUrls")
	val thumbnailUrls: List<String>,
	
	@Json(name = "status")
	val status: OrderStatus?,
	
	@Json(name = "itemCount")
	val itemCount: Int,
	
	@Json(name = "price")
	val price: Double,
	
	@Json(name = "createdDatetime")
	val createdDatetime: Date,
	
	@Json(name = "orderId")
	val orderId: String,
) : Serializable
