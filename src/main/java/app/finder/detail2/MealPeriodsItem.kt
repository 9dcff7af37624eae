/*
 * Adapter row holding meal periods, view type 25029, that can filter and group them by schedule
 * type.
 */
package app.finder.detail2

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.facility.model.MealPeriod
import com.evtetec.wdpro.facility.model.Schedule

data class MealPeriodsItem(val mealPeriods: List<MealPeriod>) : AdapterItem {
    /**
     * Keeps the periods whose scheduleType equals the type string of any passed ScheduleType, then
     * groups them by id. With no types passed, the result is empty, and the map's keys keep the
     * order of first appearance.
     */
    fun groupByScheduleType(vararg scheduleTypes: Schedule.ScheduleType): Map<String, List<MealPeriod>> {
        return mealPeriods
            .filter { period ->
                scheduleTypes
                    .any { type -> type.type == period.scheduleType }
            }
            .groupBy(MealPeriod::getId)
    }

    override fun getViewType(): Int {
        return 25029
    }
}
