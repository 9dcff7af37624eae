/*
 * Builds the navigation entry for a facility's details screen: the details activity's intent, plus
 * a shared-element transition on the tab container when asked. The entry is returned, not started,
 * so the caller navigates with it.
 */
package facilityfinder

import android.content.Context
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import app.viewmodel.FacilityDetailsNavigationProvider
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity
import com.evtetec.wdpro.valdelio.IntentNavigationEntry

/**
 * Opens a facility's details screen with the list's or map's filter and location arguments, and a
 * details deep link's context, entitlement and hidden CTAs.
 */
class DefaultFacilityDetailsNavigationProvider : FacilityDetailsNavigationProvider {
    /**
     * Only withFoundationTransition is used here; every other argument goes into the intent.
     */
    override fun buildFacilityDetailsNavigation(
        context: Context,
        facilityItem: FacilityItem,
        hideLocationRelatedArea: Boolean,
        facilityFilter: FacilityFilter,
        locationSource: Int,
        facilityName: String?,
        withFoundationTransition: Boolean,
        linkContext: String?,
        entitlementId: String?,
        hiddenCtas: ArrayList<String>?
    ): IntentNavigationEntry {
        // Some names change here: linkContext becomes deepLinkContext and hiddenCtas becomes
        // hideCtas. Null values are handed over as given.
        val intent = FinderDetailsActivity.buildIntent(
            context,
            facilityItem = facilityItem,
            hideRelatedLocationArea = hideLocationRelatedArea,
            facilityFilter = facilityFilter,
            locationSource = locationSource,
            facilityName = facilityName,
            deepLinkContext = linkContext,
            entitlementId = entitlementId,
            hideCtas = hiddenCtas
        )
        val entry = IntentNavigationEntry.Builder(intent)
        if (withFoundationTransition) {
            // Pairs the tab container with the foundation transition name; without the flag the
            // entry has no shared element.
            entry.withSharedElementTransition(R.id.tabContainer, context.getString(R.string.foundationTransitionName))
        }
        return entry.build()
    }
}
