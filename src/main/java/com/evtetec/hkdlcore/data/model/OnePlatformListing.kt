/*
 * Holds one listing as immutable values; only id and titleKey are non-null, so every other field,
 * including products and tabs, may be null and needs a check before use.
 */
package com.evtetec.hkdlcore.data.model

data class OnePlatformListing(
    val id: String,
    val storeCode: String?,
    val maxQuantityPerTransaction: Int?,
    val headingKey: String?,
    val titleKey: String,
    val descriptionKey: String?,
    val products: OnePlatformProducts?,
    val tabs: List<OnePlatformTab>?,
    val analyticsKeys: AnalyticsKeys?,
    val availabilityUrl: String?,
    val withItemOptionAvailabilityUrl: String?,
    val storePropertyUrl: String?,
    val poiLocationConfigUrl: String?,
    val howToUseDeeplink: String?
)
