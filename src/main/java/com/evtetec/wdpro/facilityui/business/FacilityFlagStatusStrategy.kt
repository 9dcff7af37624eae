/*
 * Abstract status strategy built on BaseStatusStrategy with a context and a time. For dining and
 * dining-event items, it hands the flag icon and label to the injected DiningFacetStrategy. For
 * every other type, it returns empty text. Its list status is an entertainment prefix string for
 * entertainment items and empty for everything else, including a null item.
 */
package com.evtetec.wdpro.facilityui.business

import android.content.Context
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.model.FinderItem

abstract class FacilityFlagStatusStrategy(
        context: Context, time: Time, @JvmField protected val diningFacetStrategy: DiningFacetStrategy) : BaseStatusStrategy(context, time) {

    /**
     * Resolved once at construction from the context given then, and reused for every
     * entertainment list status.
     */
    private val prefixEntertainmentListStatus: String = context.getString(R.string.renlatix_availability_entertainment_prefix)

    override fun getFacilityFlagIcon(finderItem: FinderItem): CharSequence {
        return when (finderItem.type) {
            Facility.FacilityDataType.DINING, Facility.FacilityDataType.DINING_EVENT -> diningFacetStrategy.getFacilityFlagIcon(finderItem)
            else -> ""
        }
    }

    override fun getFacilityFlagLabel(finderItem: FinderItem): CharSequence {
        return when (finderItem.type) {
            Facility.FacilityDataType.DINING, Facility.FacilityDataType.DINING_EVENT -> diningFacetStrategy.getFacilityFlagLabel(finderItem)
            else -> ""
        }
    }

    /**
     * A null finderItem has a null type, so it falls to the else branch and returns "".
     */
    override fun getListStatus(finderItem: FinderItem?, facets: List<FacilityFacet?>?, waitTimes: WaitTimesEvent?, schedules: SchedulesEvent?): CharSequence {
        return when (finderItem?.type) {
            Facility.FacilityDataType.ENTERTAINMENT -> prefixEntertainmentListStatus
            else -> ""
        }
    }
}
