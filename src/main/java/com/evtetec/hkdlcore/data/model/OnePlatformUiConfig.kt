/*
 * Groups listings, detail and metadata maps, orders, mobile-order and experience settings into one
 * value; both maps stay mutable, so holders can change their entries in place.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformUiConfig(val listings: List<OnePlatformListing>,
                               val importantDetails: MutableMap<String, OnePlatformImportantDetail>,
                               val orders: OnePlatformOrders,
                               val productsMetaData: MutableMap<String, OnePlatformProductsMetaData>,
                               val mobileOrder: OnePlatformMobileOrder,
                               val myExperience: MyExperience)
