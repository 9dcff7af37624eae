/*
 * Lists the three states a checkout item can be in: updated, available or unavailable.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

enum class CheckoutItemType {
    UPDATED,
    AVAILABLE,
    UNAVAILABLE
}
