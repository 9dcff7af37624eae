/*
 * Carries an eligibility record; @Parcelize generates its Parcelable code for Bundle transport.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EligibilityEntity(
    val eligibilityId: String,
    val expiryDate: String,
    val eligibilityTypeId: String
) : Parcelable
