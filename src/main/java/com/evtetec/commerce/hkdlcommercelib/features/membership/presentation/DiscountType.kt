/*
 * Distinguishes membership discounts from voucher discounts with two singleton cases.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

sealed class DiscountType {

    object Membership : DiscountType()

    object Voucher : DiscountType()
}
