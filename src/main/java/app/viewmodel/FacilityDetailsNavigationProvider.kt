package app.viewmodel

import android.content.Context
import app.facility.list.FacilityFilter
import app.facility.list.FacilityItem
import com.evtetec.wdpro.valdelio.IntentNavigationEntry

/**
 * Builds the entry that opens a facility's details. Lists and maps pass the first five or six
 * arguments; a details deep link also passes no foundation transition, the link's context and
 * entitlement id, and the CTAs that it hides.
 */
interface FacilityDetailsNavigationProvider {
    fun buildFacilityDetailsNavigation(
        context: Context,
        facilityItem: FacilityItem,
        hideLocationRelatedArea: Boolean,
        facilityFilter: FacilityFilter,
        locationSource: Int,
        facilityName: String? = null,
        withFoundationTransition: Boolean = true,
        linkContext: String? = null,
        entitlementId: String? = null,
        hiddenCtas: ArrayList<String>? = null
    ): IntentNavigationEntry
}
