/*
 * Parcelable selection rules for an option group: minimum and maximum selection counts and an
 * optional default.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ItemOptionGroupDetail(
    val minSelection: Int,
    val maxSelection: Int,
    val default: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
