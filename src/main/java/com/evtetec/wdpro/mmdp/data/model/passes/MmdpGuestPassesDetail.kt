/*
 * Bundles pass records with any pass errors, which default to an empty list.
 */
package com.evtetec.wdpro.mmdp.data.model.passes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MmdpGuestPassesDetail(
    val guestPasses: List<MmdpDigitalPassInformation>,
    val passErrors: List<MmdpPassError> = emptyList()
) : Parcelable
