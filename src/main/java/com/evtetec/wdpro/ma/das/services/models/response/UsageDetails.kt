/*
 * Describes a booking's usage: its status, redeem and modify flags, a validity date range and
 * allowed versus remaining uses, all nullable.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalDate

data class UsageDetails(
    val status: Status?,
    val redeemable: Boolean?,
    val modifiable: Boolean?,
    val validityStartDate: LocalDate?,
    val validityEndDate: LocalDate?,
    val usesAllowed: Int?,
    val usesRemaining: Int?
) {
    enum class Status {
        BOOKED,
        CANCELLED,
        EXPIRED,
        REDEEMED,
        IN_QUEUE
    }
}
