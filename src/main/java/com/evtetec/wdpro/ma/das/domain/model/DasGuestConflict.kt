/*
 * Ties one guest ID to a single eligibility rule type, and is Parcelable.
 */
package com.evtetec.wdpro.ma.das.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DasGuestConflict(
    val id: String,
    val type: DasEligibilityRule.Type
) : Parcelable
