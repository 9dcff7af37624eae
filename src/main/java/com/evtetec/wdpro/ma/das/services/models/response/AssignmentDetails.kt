/*
 * Immutable record of how a booking was assigned: an optional product type, an optional reason and
 * an optional original experience ID.
 */
package com.evtetec.wdpro.ma.das.services.models.response

data class AssignmentDetails constructor(val product: Product?,
                                         val reason: Reason?,
                                         val originalExperienceId: String?) {

    enum class Product {
        INDIVIDUAL,
        FLEX,
        GENIE_PLUS,
        DISABILITY_ACCESS_SERVICE,
        NON_STANDARD
    }

    /**
     * Reason is independent of Product; nothing here ties particular reasons to particular
     * products.
     */
    enum class Reason {
        AUTO_RECOVERY,
        RECOVERY,
        DISABILITY_ACCESS,
        ADVANCED_DISABLILITY_ACCESS,
        RIDER_SWAP,
        LOCATION_RETURN,
        OTHER
    }
}
