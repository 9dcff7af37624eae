/*
 * Accessibility text for an allergen block's container, title and remark, each optional.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class AllergenAccessibility(
    val containerContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val remarkContentDescription: String? = null
)
