/*
 * Records which product a booking was assigned under and why; originalExperienceId is nullable, so
 * a response may leave it out.
 */
package com.evtetec.wdpro.ma.das.services.models

data class AssignmentDetails(
    val product : Product,
    val reason : Reason,
    val originalExperienceId : String?
){
    enum class Product {
        INDIVIDUAL,FLEX,GENIE_PLUS,DISABILITY_ACCESS_SERVICE,NON_STANDARD
    }
    enum class Reason {
        AUTO_RECOVERY,RECOVERY,DISABILITY_ACCESS,ADVANCED_DISABLILITY_ACCESS,RIDER_SWAP,LOCATION_RETURN,OTHER
    }
}
