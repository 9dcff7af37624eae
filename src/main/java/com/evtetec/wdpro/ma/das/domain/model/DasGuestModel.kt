/*
 * Describes one guest for display: ID, image asset, label text, the DAS-primary and account-holder
 * flags, and an admission type that may be null.
 */
package com.evtetec.wdpro.ma.das.domain.model

import android.os.Parcelable
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DasGuestModel(
    val guestId: String,
    val guestImage: MAAssetType,
    val displayedText: String,
    val isDasPrimary: Boolean,
    val isAccountHolder: Boolean,
    val admissionType: AdmissionType?
) : Parcelable {

    enum class AdmissionType {
        TICKET,
        PASS,
        SPECIAL_EVENT
    }
}
