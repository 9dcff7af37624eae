/*
 * Wraps a list of eligibility rules, each with its guests, in one Parcelable value.
 */
package com.evtetec.wdpro.ma.das.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DasGuestEligibilityResponse(
    val eligibility: List<DasEligibilityRule>
) : Parcelable
