package facilityfinder

import android.content.Context
import android.content.Intent
import app.facility.list.FacilityItem
import app.viewmodel.FacilityDetailsMapNavigationProvider
import com.evtetec.wdpro.facilityui.activities.FinderDetailsActivity

/**
 * The app's find-on-map screen: the facility's details screen opened on its map.
 */
class DefaultFacilityDetailsMapNavigationProvider : FacilityDetailsMapNavigationProvider {
    override fun createMapIntent(context: Context, facilityItem: FacilityItem, facilityName: String?): Intent =
        FinderDetailsActivity.newMapIntent(context, facilityItem, facilityName)
}
