/*
 * Parcelable result pairing an eligibility flag with a park id that may be null.
 */
package com.evtetec.wdpro.ma.das.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FdsUserEligibilityResponse(
    val eligible: Boolean,
    val parkId: String?
) : Parcelable
