/*
 * Pairs one eligibility outcome type with the IDs of the guests it covers, and is Parcelable via
 * kotlinx.parcelize.
 */
package com.evtetec.wdpro.ma.das.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DasEligibilityRule(
    val type: Type,
    val guestIds: List<String>
) : Parcelable {
    enum class Type {
        INVALID_PARK_ADMISSION, NOT_IN_PARK, LIMIT_REACHED, WAIT, PRIMARY_GUEST_NOT_ELIGIBLE, RESORT_RESERVATION_NEEDED, ELIGIBLE
    }
}
