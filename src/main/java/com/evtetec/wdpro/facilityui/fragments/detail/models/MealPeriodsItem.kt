/*
 * Holds the meal periods for one list row of view type 25029 and groups them by schedule type.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facility.model.MealPeriod
import com.evtetec.wdpro.facility.model.Schedule

data class MealPeriodsItem constructor(val mealPeriods: List<MealPeriod>) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25029
    }

    /**
     * Keeps each period whose scheduleType equals any given type's type, then groups the kept
     * periods by id in input order. For example, matches A(id 1), B(id 2) and C(id 1) give
     * {1:[A,C], 2:[B]}. With no arguments, it returns an empty map.
     */
    fun getMealPeriodsForScheduleType(vararg scheduleTypes: Schedule.ScheduleType): Map<String, List<MealPeriod>> {
        val periodList = mealPeriods.filter { period ->
            var shouldReturnValue = false
            scheduleTypes.forEach {
                if (it.type == period.scheduleType) {
                    shouldReturnValue = true
                }
            }
            shouldReturnValue
        }
        return periodList.groupBy {
            it.id
        }
    }
}
