/*
 * Finds the meal periods a facility offers on a given day by merging two sources: the facility's
 * own meal period definitions from FacilityRepository, and a calendar document in the calendar
 * channel whose id is the day and month of the date. The public lookup builds a query for that
 * document and hands it to CBResultList with a deserializer bound to one facility. That
 * deserializer loads the facility's definitions once, when it is created. For each row it reads
 * the "mealPeriods" map of schedules keyed by facility id and emits one MealPeriod per matching
 * schedule.
 */
package com.evtetec.wdpro.dash.dao

import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.evtetec.wdpro.dash.util.getChannelPredicate
import com.evtetec.wdpro.facility.model.MealPeriod
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.evtetec.wdpro.facility.repository.MealPeriodRepository
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.common.collect.Lists
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject

class CBMealPeriodDAO @Inject constructor(
    private val database: Database, private val time: Time, private val calendarChannel: CouchBaseChannel,
    private val facilityRepository: FacilityRepository
) : MealPeriodRepository {

    override fun findByFacilityIdAndDate(facilityId: String, date: Calendar): MutableList<MealPeriod> =
        findByFacilityIdAndDate(date, MealPeriodDeserializer(facilityId))

    private fun findByFacilityIdAndDate(
        dateToFilter: Calendar,
        mealPeriodDeserializer: MealPeriodDeserializer
    ): MutableList<MealPeriod> {
        // With the pattern "dd-MM", 5 March becomes "05-03", so the year of the date plays no part
        // in picking the document.
        val docId = time.formatDate(dateToFilter.time, "dd-MM")
        // Only the mealPeriods property is selected, and a document must both belong to the
        // calendar channel and have an id equal to docId.
        val query = QueryBuilder
                .select(SelectResult.property("mealPeriods"))
                .from(DataSource.database(database.database))
                .where(database.getChannelPredicate(calendarChannel).and(Expression.property("id").equalTo(Expression.string(docId))))

        return CBResultList(query, deserializer = mealPeriodDeserializer)
    }

    /**
     * Inner, so it can use the outer DAO's facilityRepository and time; a null date turns off the
     * date check in mergeMealPeriodsWithSchedules.
     */
    inner class MealPeriodDeserializer(
            private val facilityId: String, private var date: Calendar? = null) : DocumentDeserializer<MealPeriod> {

        /**
         * Runs in the constructor, so the facility lookup happens once per deserializer and before
         * any row is read.
         */
        private val facilityMealPeriods = getMealPeriodsById(facilityId)

        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<MealPeriod> {
            val mealPeriods: MutableList<MealPeriod> = Lists.newArrayList()
            // A facility without meal periods, or one absent from the document's map, yields an
            // empty list without merging.
            if (facilityMealPeriods.isNotEmpty()) {
                val schedulesByFacilityId = objectMapper.convertValue(map["mealPeriods"], object : TypeReference<Map<String, List<Schedule>>>() {})
                if (schedulesByFacilityId.containsKey(facilityId)) {
                    mealPeriods.addAll(mergeMealPeriodsWithSchedules(facilityMealPeriods, schedulesByFacilityId[facilityId], date))
                }
            }
            return mealPeriods
        }

        private fun getMealPeriodsById(facilityId: String): Map<String, MealPeriod> {
            val facility = facilityRepository.findWithId(facilityId)
            val mealPeriods = facility.mealPeriods
            // Keyed by meal period id; if two definitions share an id, the later one wins.
            return mealPeriods.associateBy { it.id }
        }

        private fun mergeMealPeriodsWithSchedules(
            mealPeriods: Map<String, MealPeriod>,
            schedules: List<Schedule>?,
            dateToFilter: Calendar?
        ): MutableList<MealPeriod> {
            val finalMealPeriods: MutableList<MealPeriod> = ArrayList()

            val filterDate = dateToFilter?.time

            schedules?.let {
                for (schedule in it) {
                    // The range is inclusive at both ends and compared in milliseconds, so a
                    // filter instant exactly equal to endDate still counts as open; with no date
                    // every schedule counts.
                    val isOpenSchedule = (filterDate == null ||
                            (filterDate.time >= schedule.startDate && filterDate.time <= schedule.endDate))
                    if (isOpenSchedule) {
                        // The meal period id is the first ';'-separated part of the schedule's facility id
                        val scheduledMealPeriod = mealPeriods[entityPattern.split(schedule.facilityId)[0]]
                        // A schedule whose prefix names no meal period of this facility is skipped
                        // silently.
                        scheduledMealPeriod?.let {
                            // Definition fields come from the facility, while facility id, type,
                            // times and date come from the schedule; output order follows schedule
                            // order.
                            finalMealPeriods.add(MealPeriod.Builder()
                                .id(scheduledMealPeriod.id)
                                .experience(scheduledMealPeriod.experience)
                                .mealType(scheduledMealPeriod.mealType)
                                .price(scheduledMealPeriod.price)
                                .facilityId(schedule.facilityId)
                                .scheduleType(schedule.type.type)
                                .startTime(time.serviceTimeFormatter.format(schedule.startDate))
                                .endTime(time.serviceTimeFormatter.format(schedule.endDate))
                                .date(time.serviceDateFormatter.format(schedule.date))
                                .build())
                        }
                    }
                }
            }

            return finalMealPeriods
        }
    }

    companion object {
        /**
         * Compiled once and shared by every deserializer.
         */
        private val entityPattern = Pattern.compile(";")
    }

}
