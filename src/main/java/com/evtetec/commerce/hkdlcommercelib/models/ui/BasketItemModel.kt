/*
 * Flattens a product selection into the fields a basket row shows: the sealed base holds them, and
 * Product fills each from its ProductItemSelection.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import java.util.Date

sealed class BasketItemModel(
    val quantity: Int,
    val totalAmount: Double,
    val productName: String,
    val singlePOI: POIInfo?,
    val poiList: List<POIInfo>,
    val imageURL: String?,
    val selectedShowtimes: Map<String, Date>,
    var thumbnailURL: String? = null,
    val tagline: String? = null,
) {
    /**
     * Total is unit price times quantity, e.g. 150.0 × 3 = 450.0; a missing item detail gives an
     * empty POI list and a null tagline.
     */
    data class Product(
        val model: ProductItemSelection
    ) : BasketItemModel(
        quantity = model.quantity,
        totalAmount = model.product.unitPrice * model.quantity,
        productName = model.product.productName,
        singlePOI = model.product.singlePOIOrNull,
        poiList = model.product.item?.itemDetail?.poiList ?: emptyList(),
        imageURL = model.product.imageURL,
        selectedShowtimes = model.selectedShowTime,
        thumbnailURL = model.product.thumbnailURL,
        tagline = model.product.item?.itemDetail?.tagline,
    )
}
