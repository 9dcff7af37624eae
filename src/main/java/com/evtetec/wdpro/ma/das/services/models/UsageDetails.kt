/*
 * Immutable usage state of an entitlement: a lifecycle status, redeem and modify flags, an
 * optional validity date window and optional use counts.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalDate

data class UsageDetails constructor(val status: Status,
                                    val redeemable: Boolean,
                                    val modifiable: Boolean,
                                    val validityStartDate: LocalDate?,
                                    val validityEndDate: LocalDate?,
                                    val usesAllowed: Int?,
                                    val usesRemaining: Int?) {

    enum class Status {
        BOOKED,
        CANCELLED,
        EXPIRED,
        REDEEMED,
        IN_QUEUE
    }

}
