package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

/**
 *
 * @property id listing id
 * @property maxQuantityPerTransaction max quantity per transaction
 * @property headingKey heading Key
 * @property titleKey title Key
 * @property descriptionKey description Key
 * @property products one platform products
 * @property tabs list of tabs
 * @property analyticsKeys analytical keys
 * @property availabilityUrl availability url
 * @property storePropertyUrl store property url
 * @property howToUseDeeplink how to use deeplink
 */
data class OnePlatformListing(
    val id: String,
    val maxQuantityPerTransaction: Int?,
    val headingKey: String?,
    val titleKey: String,
    val descriptionKey: String?,
    val products: OnePlatformProducts?,
    val tabs: List<OnePlatformTab>?,
    val analyticsKeys: AnalyticsKeys?,
    val availabilityUrl: String?,
    val storePropertyUrl: String?,
    val howToUseDeeplink: String?
)
