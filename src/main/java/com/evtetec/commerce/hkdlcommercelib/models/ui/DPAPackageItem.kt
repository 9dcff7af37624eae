/*
 * Package contents typed as show or attraction; both expose items, so callers read POIs without
 * checking the subtype.
 */
package com.evtetec.commerce.hkdlcommercelib.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class DPAPackageItem : Parcelable {
    abstract val items: List<POIInfo>

    @Parcelize
    data class Show(override val items: List<POIInfo>) : DPAPackageItem()

    @Parcelize
    data class Attraction(override val items: List<POIInfo>) : DPAPackageItem()
}
