/*
 * Supplies the flag icon, flag label and status prefix for finder list items, and leaves the rest
 * to BaseFinderStrategy and concrete subclasses. Dining and dining-event items hand their icon and
 * label to the shared DiningFacetFormatter, and every other type gets empty text. Only
 * entertainment items get a prefix.
 */
package app.facet.status

import android.content.Context
import app.dashboard.res.R
import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.facility.list.FacilityItem
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import com.evtetec.wdpro.facility.model.FacilityFacet

abstract class EntertainmentFacetStrategy(
    context: Context,
    time: DateUtils,
    @JvmField protected val diningFacetStrategy: DiningFacetFormatter
) : BaseFinderStrategy(context, time) {

    /**
     * This is read from resources once, when the object is built, and every later call reuses the
     * same string.
     */
    private val prefixEntertainmentListStatus = context.getString(R.string.renlatix_availability_entertainment_prefix)

    override fun getFacilityFlagIcon(finderItem: FacilityItem): CharSequence {
        return if (finderItem.type == FacilityDataType.DINING || finderItem.type == FacilityDataType.DINING_EVENT) {
            diningFacetStrategy.getDescription(finderItem)
        } else {
            ""
        }
    }

    override fun getFacilityFlagLabel(finderItem: FacilityItem): CharSequence {
        return if (finderItem.type == FacilityDataType.DINING || finderItem.type == FacilityDataType.DINING_EVENT) {
            diningFacetStrategy.getTitleText(finderItem)
        } else {
            ""
        }
    }

    /**
     * A null item gives an empty prefix, as does any type other than ENTERTAINMENT. Facets, wait
     * times and schedules are ignored.
     */
    override fun getPrefixStatus(finderItem: FacilityItem?,
                                 facets: List<FacilityFacet>?,
                                 waitTimes: WaitTimeIndex?,
                                 schedules: ScheduleIndex?): CharSequence {
        return when (finderItem?.type) {
            FacilityDataType.ENTERTAINMENT -> prefixEntertainmentListStatus
            else -> ""
        }
    }
}
