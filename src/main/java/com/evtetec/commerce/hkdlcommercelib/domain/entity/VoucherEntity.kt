/*
 * Parcelable voucher that pairs a code with its eligibility entries, so it can be passed between
 * Android components.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherEntity(
    val code: String,
    val eligibilityList: List<EligibilityEntity>
) : Parcelable
