/*
 * Aggregates a listing list, two String-keyed maps and a non-null orders value into one data
 * class.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class OnePlatformUiConfig(
    val listings: List<OnePlatformListing>,
    val importantDetails: Map<String, OnePlatformImportantDetail>,
    val orders: OnePlatformOrders,
    val productsMetaData: Map<String, OnePlatformProductsMetaData>,
)
