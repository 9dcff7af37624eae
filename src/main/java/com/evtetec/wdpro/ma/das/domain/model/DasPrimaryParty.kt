/*
 * Parcelable bundle of a primary guest, further guests and a selection limit.
 */
package com.evtetec.wdpro.ma.das.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DasPrimaryParty(
    val primaryGuest: DasGuestModel,
    val guests: List<DasGuestModel>,
    val selectionLimit: Int
) : Parcelable
