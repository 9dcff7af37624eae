/*
 * Links an entitlement id to its guest and that entitlement's usage details.
 */
package com.evtetec.wdpro.ma.das.services.models

data class AbbreviatedEntitlement(
    val id: String,
    val guestId: String,
    val usageDetails: UsageDetails
)
