package app.viewmodel

import android.content.Context
import android.content.Intent
import app.facility.list.FacilityItem

/**
 * Builds the screen that shows one facility on the map (the finder's find-on-map link).
 */
interface FacilityDetailsMapNavigationProvider {
    fun createMapIntent(context: Context, facilityItem: FacilityItem, facilityName: String?): Intent
}
