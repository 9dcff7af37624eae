/*
 * Pairs one eligibility outcome type with the list of guest ids it applies to, so one rule can
 * cover several guests at once.
 */
package com.evtetec.wdpro.ma.das.services.models

data class EligibilityRule(
    val type: Type,
    val guestIds: List<String>
) {
    /**
     * ELIGIBLE sits in the same enum as the reasons a guest fails, so one rule list can carry
     * passes and failures alike.
     */
    enum class Type {
        VALID_ADMISSION_NEEDED,
        INVALID_PARK_ADMISSION,
        NOT_IN_ANY_PARK,
        NOT_IN_PARK,
        EXPERIENCE_LIMIT_REACHED,
        PRODUCT_TYPE_LIMIT_REACHED,
        PRIMARY_GUEST_NOT_ELIGIBLE,
        TOO_EARLY,
        TOO_EARLY_FOR_PARK_HOPPING,
        RESORT_RESERVATION_NEEDED,
        PARK_RESERVATION_NEEDED,
        GENIE_PLUS_NEEDED,
        ALREADY_PURCHASED,
        ELIGIBLE,
        TOO_EARLY_FOR_FIRST_PARK,
        PURCHASE_SEGMENT_SUSPENDED,
        INELIGIBLE_TO_MODIFY,
        PRODUCT_ALREADY_IN_ORDER,
        UNKNOWN
    }
}
