/*
 * Offer kinds: a singleton Voucher, or a Membership carrying a nullable applied-entitlement flag.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

sealed class ApplyOfferType {
    object Voucher: ApplyOfferType()

    data class Membership(val isAppliedEntitlement: Boolean? = null) : ApplyOfferType()
}
