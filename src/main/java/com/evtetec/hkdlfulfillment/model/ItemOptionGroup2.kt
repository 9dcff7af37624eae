/*
 * Parcelable option group that pairs its SelectionLimits with its ItemOption2 entries, along with
 * name, type, description, display order and update time; no field is nullable.
 */
package com.evtetec.hkdlfulfillment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
class ItemOptionGroup2(
    private val itemOptionGroupId: String,
    private val itemOptionGroupType: String,
    private val itemOptionGroupDetail: SelectionLimits,
    private val itemOptionGroupName: String,
    private val itemOptionGroupDescription: String,
    private val lastUpdate: Date,
    private val displayOrder: Int,
    private val itemOptions: List<ItemOption2>
): Parcelable
