/*
 * Bundles the discount and entitlement section display models that together make up the membership
 * display.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

data class MembershipDisplayModel(
    val discountSectionDisplayModel: MembershipDiscountSectionDisplayModel,
    val entitlementDisplayModel: MembershipEntitlementSectionDisplayModel
)
