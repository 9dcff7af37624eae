package com.evtetec.commerce.hkdlcommercelib.models.responses

/**
 * One item of an ordered product as the order detail answer gives it: the item's option groups
 * (each option may carry nested groups) and the POIs it is booked at, each with its timeslot.
 * The order detail view model maps it to models.ui.OrderProductItem and builds the option and
 * timeslot line from the groups and POIs.
 */
data class OrderProductItem(
    val productType: String,
    val productSubType: String,
    val itemName: String,
    val productCode: String,
    val unitPriceAdjustment: Double,
    val isOptional: Boolean,
    val itemOptionGroupList: List<ItemOptionGroupList>,
    val poiDatas: List<POIInfo>?
)
