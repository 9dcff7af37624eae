/*
 * Builds the navigation entry that opens a finder item's details screen. It picks the native or
 * the hybrid details activity intent, depending on whether the item has a hybrid detail URL. It
 * then wraps that intent in an IntentNavigationEntry builder and can add a shared element
 * transition before building.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import android.content.Context

import com.evtetec.wdpro.valdelio.IntentNavigationEntry
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.facilityui.activities.FinderHybridDetailsActivity
import com.evtetec.wdpro.facilityui.model.FacilityFilter
import com.evtetec.wdpro.facilityui.model.FinderItem

class DefaultFacilityDetailsNavigationProvider : FacilityDetailsNavigationProvider {
    override fun getFacilityDetailsNavigationEntry(
            context: Context,
            facility: FinderItem,
            hideLocationRelatedArea: Boolean,
            facilityFilter: FacilityFilter,
            locationSource: Int,
            facilityName: String?,
            withFoundationTransition: Boolean
    ): IntentNavigationEntry {
        // A null or empty hybridDetailUrl picks the native screen with all the filter and location
        // arguments; otherwise only context and item are passed, so the other arguments are
        // ignored.
        val intent = if (facility.hybridDetailUrl.isNullOrEmpty())
            FinderDetailsActivity.createIntentForFacility(context, facility, hideLocationRelatedArea, facilityFilter, locationSource, facilityName = facilityName)
        else FinderHybridDetailsActivity.createIntentForFacility(context, facility)

        val intentNavigationEntry = IntentNavigationEntry.Builder(intent)

        // The shared element is R.id.tabContainer, matched by the foundationTransitionName string.
        if (withFoundationTransition) {
            intentNavigationEntry.withSharedElementTransition(R.id.tabContainer, context.getString(R.string.foundationTransitionName))
        }

        return intentNavigationEntry.build()
    }
}
