/*
 * Parcelable set of nullable length and value bounds attached to an item option.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ItemOptionDetail(
    val minLength: Int?,
    val maxLength: Int?,
    val minValue: Int?,
    val maxValue: Int?
) : Parcelable {
    /**
     * Zero, because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
