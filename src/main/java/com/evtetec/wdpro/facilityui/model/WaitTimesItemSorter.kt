/*
 * Sorts finder items for a wait-times list, using wait-time data and schedule types per facility.
 * compare ranks each pair on three keys in turn: open before temporarily closed, then known wait
 * times in ascending order with missing ones after, then a display string. The display string is
 * read from the inherited sortingMap by sorting key, and is built and stored on first use.
 */
package com.evtetec.wdpro.facilityui.model

import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import com.evtetec.wdpro.facilityui.util.FacilityUtil
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import java.util.regex.Pattern

class WaitTimesItemSorter constructor(
    sortingRegex: String?,
    waitTimesEvent: WaitTimesEvent,
    private val schedulesEvent: SchedulesEvent
) : BasicCachingFinderItemSorter(Pattern.compile(sortingRegex, Pattern.CASE_INSENSITIVE)) {
    private val waitTimesEvent: WaitTimesEvent = waitTimesEvent.deadCopy()

    // Orders by temporarily closed state, then by wait time (missing last), then by display value.
    override fun compare(left: FinderItem, right: FinderItem): Int {
        val leftWaitTimeInfo: WaitTimeInfo? = waitTimesEvent.getWaitTimeForFacility(left.id)
        val rightWaitTimeInfo: WaitTimeInfo? = waitTimesEvent.getWaitTimeForFacility(right.id)
        // A wait time counts only when present and at least 0, so a negative value sorts with the
        // missing ones.
        val leftHasWaitTime = leftWaitTimeInfo?.waitTime?.let { it.isPresent && it.get() >= 0 } ?: false
        val rightHasWaitTime = rightWaitTimeInfo?.waitTime?.let { it.isPresent && it.get() >= 0 } ?: false
        val leftWaitTimeValue: Int? = if (leftHasWaitTime) leftWaitTimeInfo!!.waitTime.get() else null
        val rightWaitTimeValue: Int? = if (rightHasWaitTime) rightWaitTimeInfo!!.waitTime.get() else null
        val l = isFacilityTemporaryClosed(leftWaitTimeInfo, left)
        val r = isFacilityTemporaryClosed(rightWaitTimeInfo, right)
        val leftStringWaitTime = getComparisonValue(left)
        val rightStringWaitTime = getComparisonValue(right)
        // Boolean natural order puts false first, so open facilities come before closed ones; for
        // example, two open items waiting 5 and 20 sort 5 first, and one with no wait time goes
        // after both.
        return ComparisonChain.start().compare(l, r, Ordering.natural<Boolean>())
            .compare(leftWaitTimeValue, rightWaitTimeValue, Ordering.natural<Int>().nullsLast())
            .compare(leftStringWaitTime, rightStringWaitTime, Ordering.natural<String>().nullsLast()).result()
    }

    /**
     * An item with no wait-time entry is never closed; otherwise it is closed when the entry is
     * down and the schedule type is operating or either extra-hours type.
     */
    private fun isFacilityTemporaryClosed(waitTimeInfo: WaitTimeInfo?, finderItem: FinderItem): Boolean {
        val scheduleType = schedulesEvent.getFacilityScheduleType(finderItem.id)
        return (waitTimeInfo?.let { waitTimeInfo.isDown && (scheduleType == Schedule.ScheduleType.OPERATING ||
                scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING ||
                scheduleType == Schedule.ScheduleType.EXTRA_MAGIC_HOURS) } ?: false)
    }

    /**
     * Candidates go to FinderAdapterUtils.either in this order, ending with an empty string. The
     * result is cached only when a sorting key exists, so items without one are rebuilt on every
     * comparison.
     */
    private fun getComparisonValue(finderItem: FinderItem): String {
        val key: String? = FacilityUtil.getSortingKey(finderItem)
        var value: String? = key?.let { sortingMap[it] }
        if (value == null) {
            value = FinderAdapterUtils.either(
                applyRegex(finderItem),
                finderItem.ancestorFacilityName,
                finderItem.ancestorThemePark,
                finderItem.ancestorEntertainmentVenue, ""
            ) as String
            if (key != null) sortingMap[key] = value
        }
        return value
    }
}
