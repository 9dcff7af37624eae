package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

/**
 *
 * @property titleKey important title
 * @property descriptionKey important description
 */
data class OnePlatformImportantDetail(
    val titleKey: String,
    val descriptionKey: String
)
