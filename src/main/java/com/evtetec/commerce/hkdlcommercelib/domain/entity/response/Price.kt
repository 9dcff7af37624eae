/*
 * Price data where originalPrice, code and resultType are non-null and the other four fields are
 * nullable.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

data class Price(
    val originalPrice: Double,
    val netPrice: Double?,
    val code: String,
    val resultType: List<String>,
    val discountPercentage: Double?,
    val discountAmount: Double?,
    val maRelated: Boolean?,
)
