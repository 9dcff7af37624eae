/*
 * Sorts facilities for a wait-time view by three keys in turn: first whether the attraction is
 * down while its schedule says it operates, then the posted wait time, then a name-based fallback.
 * Wait data comes from the result of copy() on the given WaitTimeIndex, taken at construction, and
 * schedule types come from ScheduleIndex. Fallback keys are cached in the base class map.
 */
package app.facility.list

import app.facility.data2.ScheduleIndex
import app.facility.data2.WaitTimeIndex
import app.map4.FacilityDataMapper
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import app.facility.ui.FinderUtils
import java.util.regex.Pattern

class WaitTimeFinderSorter(
    sortingRegex: String?,
    waitTimesEvent: WaitTimeIndex,
    private val schedulesEvent: ScheduleIndex
) : BaseFinderSorter(Pattern.compile(sortingRegex, Pattern.CASE_INSENSITIVE)) {
    private val waitTimesEvent: WaitTimeIndex = waitTimesEvent.copy()

    /**
     * Uses the same cache as cachedSortKey, so whichever of the two stores a key first decides the
     * cached value for that item.
     */
    private fun buildFallbackSortKey(finderItem: FacilityItem): String {
        val itemId = FacilityDataMapper.buildCacheKey(finderItem)
        return getSortingMap().getOrPut(itemId) {
            FinderUtils.firstNonNull(
                normalizeName(finderItem),
                finderItem.ancestorFacilityName,
                finderItem.ancestorThemePark,
                finderItem.ancestorEntertainmentVenue,
                ""
            )
        }
    }

    private fun isDownWithOperatingSchedule(
        waitTimeInfo: WaitTimeInfo?,
        finderItem: FacilityItem
    ): Boolean {
        val scheduleType = schedulesEvent.getScheduleType(finderItem.id)
        return waitTimeInfo != null && waitTimeInfo.isDown &&
                (scheduleType === Schedule.ScheduleType.OPERATING || scheduleType === Schedule.ScheduleType.EXTRA_MAGIC_HOUR_AND_MAGIC_MORNING || scheduleType === Schedule.ScheduleType.EXTRA_MAGIC_HOURS)
    }

    override fun compare(left: FacilityItem, right: FacilityItem): Int {
        val lhsWaitTimeInfo = waitTimesEvent.getWaitTimeInfoById(left.id)
        val rhsWaitTimeInfo = waitTimesEvent.getWaitTimeInfoById(right.id)

        // A missing entry, an absent wait time or a negative value all become null; for example,
        // waits of 20, 5 and -1 order as 5, then 20, with -1 last.
        val intLHS =
            if (lhsWaitTimeInfo == null || !lhsWaitTimeInfo.waitTime.isPresent || (lhsWaitTimeInfo.waitTime.get() ?: -1) < 0) null else lhsWaitTimeInfo.waitTime.get()
        val intRHS =
            if (rhsWaitTimeInfo == null || !rhsWaitTimeInfo.waitTime.isPresent || (rhsWaitTimeInfo.waitTime.get() ?: -1) < 0) null else rhsWaitTimeInfo.waitTime.get()

        val isDownWithOperatingLHS = isDownWithOperatingSchedule(lhsWaitTimeInfo, left)
        val isDownWithOperatingRHS = isDownWithOperatingSchedule(rhsWaitTimeInfo, right)

        val fallbackSortKeyLHS = buildFallbackSortKey(left)
        val fallbackSortKeyRHS = buildFallbackSortKey(right)

        // Booleans compare false before true, so items that are down during an operating schedule
        // sink below all others, whatever their wait time.
        return ComparisonChain.start()
            .compare(isDownWithOperatingLHS, isDownWithOperatingRHS, Ordering.natural())
            .compare(intLHS, intRHS, Ordering.natural<Int>().nullsLast<Int>())
            .compare(fallbackSortKeyLHS, fallbackSortKeyRHS, Ordering.natural<String>().nullsLast<String>())
            .result()
    }
}
