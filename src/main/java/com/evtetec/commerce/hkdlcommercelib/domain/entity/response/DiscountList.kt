package com.evtetec.commerce.hkdlcommercelib.domain.entity.response

/**
 *
 * @property discountName discount name
 * @property discountCode discount code
 * @property discountAmount discount amount
 * @property maRelated ma related
 */
data class DiscountList(
    val discountName: String,
    val discountCode: String,
    val discountAmount: Double?,
    val maRelated: Boolean?
)
