/*
 * Title and content text for a time-bound DPA entry.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class TimeBoundDpaDisplayModel(
    val title: String,
    val content: String
)
