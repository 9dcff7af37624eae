/*
 * Defines seven named item layout variants as enum constants.
 */
package com.evtetec.commerce.hkdlcommercelib.models.enums

enum class DPAItemLayout {
    basket,
    checkout,
    addedToBasket,
    success,
    unavailable,
    mypurchase,
    location
}
