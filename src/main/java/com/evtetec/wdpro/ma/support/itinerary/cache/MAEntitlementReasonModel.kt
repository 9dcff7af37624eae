/*
 * Lists entitlement reasons with two checks: ACCESSIBILITY passes both, ADVANCED_ACCESSIBILITY
 * passes only isDASorFDS, and NOT_FOUND passes neither.
 */
package com.evtetec.wdpro.ma.support.itinerary.cache

/**
 * Model that represents all entitlement types.
 */
enum class MAEntitlementReasonModel {
    ACCESSIBILITY,
    ADVANCED_ACCESSIBILITY,
    NOT_FOUND;

    fun isDASorFDS(): Boolean {
        return this == ACCESSIBILITY || this == ADVANCED_ACCESSIBILITY
    }

    /**
     * ADVANCED_ACCESSIBILITY returns false here, unlike in isDASorFDS.
     */
    fun isDisabilityAccessService(): Boolean {
        return this == ACCESSIBILITY
    }
}
