/*
 * Enumerates six section kinds; their ordinals follow declaration order.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

enum class DPADetailSectionType {
    PACKAGE_INCLUDE,
    SHOWTIME,
    IMPORTANT_DETAIL,
    HOW_TO_USE,
    ADDITIONAL,
    TERMS_AND_CONDITION
}
