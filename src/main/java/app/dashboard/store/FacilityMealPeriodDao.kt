/*
 * Turns the synced calendar document for a given day into meal periods for one facility.
 * queryMealPeriods builds a LiveQuery over the calendar channel for the document whose id is the
 * day and month. FacilityMealPeriodDeserializer reads each row's mealPeriods map, which is keyed
 * by facility, and joins that facility's schedules to its own meal period definitions from
 * FacilityRepository. Those definitions are loaded once, when getMealPeriods builds the
 * deserializer, and are not reloaded for each row.
 */
package app.dashboard.store

import app.facility.data.FacilityRepository
import app.facility.data.MealPeriodSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.JsonDeserializer2
import app.sync.LiveQuery
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.model.MealPeriod
import com.evtetec.wdpro.facility.model.Schedule
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Calendar
import java.util.regex.Pattern
import javax.inject.Inject

class FacilityMealPeriodDao @Inject constructor(
    private val database: DatabaseSyncManager,
    private val time: DateUtils,
    private val calendarChannel: Channel,
    private val facilityRepository: FacilityRepository)
    : MealPeriodSource {

    companion object {
        /**
         * Schedule facility ids are split on semicolons, and only the segment before the first one
         * serves as the meal period key.
         */
        private val entityPattern = Pattern.compile(";")
    }

    /**
     * 'scheduledDate' used to filter processing to only the schedule that is set in the
     * current query.
     */
    inner class FacilityMealPeriodDeserializer(private val facilityId: String,
                                               private var scheduledDate: Calendar? = null)
        : JsonDeserializer2<MealPeriod> {

        /**
         * Loaded eagerly when the deserializer is constructed and reused for every row it
         * deserializes.
         */
        private val facilityMealPeriods: Map<String, MealPeriod> = loadFacilityMealPeriods(facilityId)

        private fun loadFacilityMealPeriods(facilityId : String): Map<String, MealPeriod> =
                facilityRepository
                        .findWithId(facilityId)
                        .mealPeriods
                        .associateBy { it.id }

        /**
         * Builds one MealPeriod for each schedule whose key matches a known definition, copying
         * the definition's fields. The schedule's start, end and date are formatted with the
         * injected DateUtils formats. When a calendar is given, schedules that do not contain its
         * instant are dropped; a null schedule list yields an empty list.
         */
        private fun buildScheduledMealPeriods(mealPeriods: Map<String, MealPeriod>, schedules: List<Schedule>?, calendar: Calendar?) : MutableList<MealPeriod> {
            val appliedMealPeriods = mutableListOf<MealPeriod>()
            val compareDate = calendar?.time
            schedules?.forEach {schedule ->
                if (compareDate == null || compareDate.time in schedule.startDate..schedule.endDate) {
                    // For example, a schedule facility id of a;b looks up key a. Keys with no
                    // matching definition are skipped by the null-safe let.
                    entityPattern.split(schedule.facilityId)[0]
                            .let { mealPeriod -> mealPeriods[mealPeriod] }
                            ?.let { mealPeriod ->
                                appliedMealPeriods.add(MealPeriod.Builder().id(mealPeriod.id).experience(mealPeriod.experience)
                                        .mealType(mealPeriod.mealType).price(mealPeriod.price)
                                        .facilityId(schedule.facilityId).scheduleType(schedule.type.type)
                                        .startTime(this@FacilityMealPeriodDao.time.getTimeFormat().format(schedule.startDate))
                                        .endTime(this@FacilityMealPeriodDao.time.getTimeFormat().format(schedule.endDate))
                                        .date(this@FacilityMealPeriodDao.time.getIsoDateFormat().format(schedule.date))
                                        .build())
                            }
                }
            }
            return appliedMealPeriods
        }

        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<MealPeriod> {

            // A facility with no meal period definitions returns early, before any row conversion.
            if (facilityMealPeriods.isEmpty()) return mutableListOf()
            val mealPeriodScheduleByFacility: Map<String, List<Schedule>> =
                    objectMapper.convertValue(
                            map["mealPeriods"],
                            object : TypeReference<Map<String, List<Schedule>>>() {})

            return mutableListOf<MealPeriod>().also { list ->
                if (mealPeriodScheduleByFacility.containsKey(facilityId)) {
                    // getMealPeriods builds the deserializer without a date, so on that path
                    // scheduledDate is null and no schedule is filtered by time.
                    list.addAll(buildScheduledMealPeriods(facilityMealPeriods, mealPeriodScheduleByFacility[facilityId], scheduledDate))
                }
            }
        }
    }

    private fun queryMealPeriods(date: Calendar, deserializer: FacilityMealPeriodDeserializer): List<MealPeriod> {
        val database = database.getDatabase()
        val defaultCollection = database.safeDefaultCollection()
        defaultCollection ?: return emptyList()

        // The document id holds only the day and month, so the same document is matched for that
        // date in any year.
        val meta = time.formatDate(date.time, "dd-MM")
        var query = QueryBuilder
                .select(SelectResult.property("mealPeriods"))
                .from(DataSource.collection(defaultCollection))
                .where(channelExpression(this.database, calendarChannel)
                        .and(Expression.property("id").equalTo(Expression.string(meta))))
        return LiveQuery(query, deserializer = deserializer)
    }

    override fun getMealPeriods(facilityId: String, date: Calendar): List<MealPeriod> {
        return queryMealPeriods(date, FacilityMealPeriodDeserializer(facilityId))
    }
}
