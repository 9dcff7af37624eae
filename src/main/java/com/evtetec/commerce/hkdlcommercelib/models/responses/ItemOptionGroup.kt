/*
 * Parcelable option group with selection rules, ordering and its options. Each ItemOptionList
 * entry can hold further groups, so groups and options can nest to any depth.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
class ItemOptionGroup(
    val itemOptionGroupId: String,
    val itemOptionGroupType: String,
    val itemOptionGroupDetail: ItemOptionGroupDetail,
    val itemOptionGroupName: String,
    val itemOptionGroupDescription: String,
    val lastUpdate: Date,
    val displayOrder: Int,
    val itemOptions: List<ItemOptionList>
) : Parcelable {
    /**
     * Zero, because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
