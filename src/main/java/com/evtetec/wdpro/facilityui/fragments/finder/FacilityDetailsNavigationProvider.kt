/*
 * Contract for turning a finder item and its display options into an IntentNavigationEntry;
 * callers may omit facilityName, which defaults to null, and withFoundationTransition, which
 * defaults to true.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import android.content.Context

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FinderItem

interface FacilityDetailsNavigationProvider {
    fun getFacilityDetailsNavigationEntry(
            context: Context,
            facility: FinderItem,
            hideLocationRelatedArea: Boolean,
            facilityFilter: FacilityFilter,
            locationSource: Int,
            facilityName: String? = null,
            withFoundationTransition: Boolean = true
    ): IntentNavigationEntry
}
