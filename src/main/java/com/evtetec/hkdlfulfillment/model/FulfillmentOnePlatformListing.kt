package com.evtetec.hkdlfulfillment.model

import java.io.Serializable

/**
 * ## fulfillmentOnePlatformListing
 *
 * @property [id] [String] listing id.
 * @property [storeCode] [String] code of store.
 * @property [maxQuantityPerTransaction] [Int] maximum quantity per transaction.
 * @property [headingKey] [String] key of the heading.
 * @property [titleKey] [String] key of the title.
 * @property [descriptionKey] [String] key of the description.
 * @property [products] [FulfillmentOnePlatformProducts].
 * @property [tabs] [List] of [FulfillmentOnePlatformTab].
 * @property [analyticsKeys] [FulfillmentAnalyticsKeys].
 * @property [availabilityUrl] [String].
 * @property [storePropertyUrl] [String].
 * @property [howToUseDeeplink] [String].
 *
 */
data class FulfillmentOnePlatformListing(
    val id:String,
    val storeCode: String?,
    val maxQuantityPerTransaction: Int?,
    val headingKey: String?,
    val titleKey: String,
    val descriptionKey: String?,
    val products: FulfillmentOnePlatformProducts?,
    val tabs: List<FulfillmentOnePlatformTab>?,
    val analyticsKeys: FulfillmentAnalyticsKeys?,
    val availabilityUrl: String?,
    val storePropertyUrl:String?,
    val howToUseDeeplink: String?
):Serializable
