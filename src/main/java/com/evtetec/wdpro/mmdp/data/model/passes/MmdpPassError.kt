/*
 * Records a failed pass by id and guest name; either may be null.
 */
package com.evtetec.wdpro.mmdp.data.model.passes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MmdpPassError(
    val passId: String?,
    val guestName: String?
    ): Parcelable
