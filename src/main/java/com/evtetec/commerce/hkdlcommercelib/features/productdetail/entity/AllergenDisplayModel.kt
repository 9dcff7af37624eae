/*
 * Title and description of an allergen entry, with optional accessibility text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class AllergenDisplayModel(
    val title: String,
    val description: String,
    val accessibility: AllergenAccessibility? = null
)
