/*
 * Reports a fixed, orange-coloured "reservation only" status for items whose wait-time entry has
 * isReservationOnly set. The status text ignores all of its arguments. The accessible and detail
 * variants both delegate to getListStatus, so all three always return the same text. isApplicable
 * is the only method that looks at the item or the wait times.
 */
package com.evtetec.wdpro.facilityui.business

import android.content.Context
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.model.FinderItem
import javax.inject.Inject

class ReservationOnlyStatusStrategy @Inject constructor(private val context: Context) : FacilityStatusStrategy {
    override fun getListStatus(finderItem: FinderItem?, facets: List<FacilityFacet?>?, waitTimes: WaitTimesEvent?, schedules: SchedulesEvent?): CharSequence {
        return FinderAdapterUtils.colorStringWith(
            context.resources.getString(R.string.common_reservation_only),
            ContextCompat.getColor(context, R.color.text_orange)
        )
    }

    override fun getAccessibleListStatus(finderItem: FinderItem?, facets: List<FacilityFacet?>?, waitTimes: WaitTimesEvent?, schedules: SchedulesEvent?): CharSequence? {
        return getListStatus(finderItem, facets, waitTimes, schedules)
    }

    override fun getDetailStatus(finderItem: FinderItem?, waitTimes: WaitTimesEvent?, schedules: SchedulesEvent?): CharSequence? {
        // Detail calls have no facets, so null is passed; getListStatus does not read them.
        return getListStatus(finderItem, null, waitTimes, schedules)
    }

    override fun isApplicable(finderItem: FinderItem, waitTimes: WaitTimesEvent?, schedules: SchedulesEvent?): Boolean {
        // Returns false when waitTimes is null or holds no entry for this item's id.
        return waitTimes?.getWaitTimeForFacility(finderItem.id)?.isReservationOnly ?: false
    }
}
