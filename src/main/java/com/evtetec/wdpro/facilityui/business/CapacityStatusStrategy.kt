/*
 * Supplies the status text for finder items whose wait-time entry is flagged as capacity-limited.
 * isApplicable decides whether the strategy is used. The list and detail status both read the
 * "capacityWalkUp" text from the live finder configuration and pass it to getStatus, which colours
 * the final text orange. The accessible list status is the same value as the list status.
 */
package com.evtetec.wdpro.facilityui.business

import android.content.Context
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.commons.config.LiveConfigurations
import com.evtetec.wdpro.commons.utils.getOrEmpty
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.FacilityFacet
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.model.FinderItem
import javax.inject.Inject

class CapacityStatusStrategy @Inject constructor(
    private val context: Context,
    private val liveConfigurations: LiveConfigurations
) :
    FacilityStatusStrategy {

    private fun getStatus(
        finderItem: FinderItem?,
        statusString: String
    ): CharSequence {
        // Shadows the parameter so the else branch can replace it.
        var statusString = statusString
        // A null finderItem has a null type, so it lands in the else branch. Only dining and
        // dining-event items keep the configured text, even when it is empty. Every other type
        // gets the "not accepting new guests" resource instead.
        when (finderItem?.type) {
            Facility.FacilityDataType.DINING,
            Facility.FacilityDataType.DINING_EVENT -> {
            }
            else -> statusString = context.resources.getString(R.string.common_not_accepting_new_guest)
        }
        return FinderAdapterUtils.colorStringWith(statusString, ContextCompat.getColor(context, R.color.text_orange))
    }

    override fun getListStatus(
        finderItem: FinderItem?,
        facets: List<FacilityFacet?>?,
        waitTimes: WaitTimesEvent?,
        schedules: SchedulesEvent?
    ): CharSequence? {
        // If any link in the configuration chain is null, this is null and the next line turns it
        // into "", so getStatus never gets null.
        val capacityWalkUp: String? = liveConfigurations.finderConfiguration?.strings?.detailStrings?.getOrEmpty("capacityWalkUp")
        return getStatus(finderItem, capacityWalkUp ?: "")
    }

    override fun getDetailStatus(
        finderItem: FinderItem?,
        waitTimes: WaitTimesEvent?,
        schedules: SchedulesEvent?
    ): CharSequence? {
        val capacityWalkUp: String? = liveConfigurations.finderConfiguration?.strings?.detailStrings?.getOrEmpty("capacityWalkUp")
        return getStatus(finderItem, capacityWalkUp ?: "")
    }

    override fun getAccessibleListStatus(
        finderItem: FinderItem?,
        facets: List<FacilityFacet?>?,
        waitTimes: WaitTimesEvent?,
        schedules: SchedulesEvent?
    ): CharSequence? {
        return getListStatus(finderItem, facets, waitTimes, schedules)
    }

    override fun isApplicable(
        finderItem: FinderItem,
        waitTimes: WaitTimesEvent?,
        schedules: SchedulesEvent?
    ): Boolean {
        // If there are no wait times, or there is no entry for this id, the result is false and
        // this strategy is not used.
        return waitTimes?.getWaitTimeForFacility(finderItem.id)?.isCapacity ?: false
    }
}
