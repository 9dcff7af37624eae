/*
 * Compact entitlement record with an optional ID, guest ID and UsageDetails; Booking carries a
 * list of these.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import com.evtetec.wdpro.ma.das.services.models.UsageDetails

data class AbbreviatedEntitlement constructor(val id: String?,
                                              val guestId: String?,
                                              val usageDetails: UsageDetails?)
