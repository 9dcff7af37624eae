/*
 * Names a listing plus an optional preselected section, null when omitted.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

data class ListingsInfo(
    val listingsId: String,
    val preselectedSectionId: String? = null
)
