/*
 * Serves facility schedules from two sync channels as query-backed lists over the default
 * collection. Today schedules come from documents in the today-schedule channel through
 * TodayScheduleDeserializer. They can be narrowed to one facility, or in getSchedulesByType to the
 * document whose id is the type's value. Calendar schedules come from the calendar-channel
 * document whose id is the requested day, and TypedScheduleDeserializer keeps just one of its
 * three lists. Each query method falls back to an empty list when safeDefaultCollection returns no
 * collection.
 */
package app.dashboard.store

import app.facility.data.ScheduleSource
import app.sync.Channel
import app.sync.DatabaseSyncManager
import app.sync.JsonDeserializer2
import app.sync.LiveQuery
import app.ui.list2.ObservableArrayList
import auth2.channelExpression
import auth2.safeDefaultCollection
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.dto.TodayScheduleDocument
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Schedule
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Date

class ScheduleRepository(
    private val database: DatabaseSyncManager,
    private val time: DateUtils,
    private val todayScheduleChannel: Channel,
    private val calendarScheduleChannel: Channel
) : ScheduleSource {

    companion object {
        private val FACILITIES_SELECT_PROPERTY = SelectResult.property("facilities")
    }

    /**
     * Queries the facilities property across the today-schedule channel. The deserializer passed
     * in decides whether all schedules or only one facility's are kept.
     */
    private fun querySchedules(deserializer: JsonDeserializer2<Schedule>): List<Schedule> {
        database.database.safeDefaultCollection()?.let { collection ->

            val query = QueryBuilder.select(FACILITIES_SELECT_PROPERTY)
                    .from(DataSource.collection(collection))
                    .where(
                            channelExpression(database, todayScheduleChannel)
                    )

            return LiveQuery(query, deserializer = deserializer)
        }

        return ObservableArrayList()
    }

    /**
     * The day key uses the dd-MM pattern, so the year plays no part in the match. type names which
     * of the three selected lists is returned.
     */
    private fun queryCalendarSchedules(date: Date, type: String): List<Schedule> {
        database.database.safeDefaultCollection()?.let { collection ->

            val day = time.formatDate(date, "dd-MM")
            val query = QueryBuilder.select(SelectResult.property("brivaNia"), SelectResult.property("refurbishments"), SelectResult.property("privateEvents"))
                    .from(DataSource.collection(collection))
                    .where(
                            channelExpression(database, calendarScheduleChannel)
                                    .and(Expression.property("id").equalTo(Expression.string(day)))
                    )

            return LiveQuery(query, deserializer = TypedScheduleDeserializer(type))
        }

        return ObservableArrayList()
    }

    override fun getSchedules(): List<Schedule> {
        return querySchedules(TodayScheduleDeserializer())
    }

    /**
     * "From" maps to the refurbishments list and "Until" to privateEvents. In both, the date only
     * selects the day's document.
     */
    override fun getSchedulesFrom(date: Date): List<Schedule> {
        return queryCalendarSchedules(date, "refurbishments")
    }

    override fun getSchedulesUntil(date: Date): List<Schedule> {
        return queryCalendarSchedules(date, "privateEvents")
    }

    /**
     * When no collection exists, this returns a plain ArrayList rather than an observable one.
     */
    override fun getSchedulesByType(type: Facility.FacilityDataType): List<Schedule> {
        database.database.safeDefaultCollection()?.let { collection ->

            val query = QueryBuilder.select(FACILITIES_SELECT_PROPERTY)
                    .from(DataSource.collection(collection))
                    .where(
                            channelExpression(database, todayScheduleChannel)
                                    .and(Expression.property("id").equalTo(Expression.string(type.type)))
                    )

            return LiveQuery(query, deserializer = TodayScheduleDeserializer())
        }

        return ArrayList()
    }

    /**
     * A null or empty facilityId returns every schedule in the document, and any other value
     * narrows the result through getSchedules.
     */
    open class TodayScheduleDeserializer(private val facilityId: String? = null) : JsonDeserializer2<Schedule> {
        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<Schedule> {
            val todaySchedules = objectMapper.convertValue(map, TodayScheduleDocument::class.java)
            return if (!facilityId.isNullOrEmpty()) {
                todaySchedules.getSchedules(facilityId)
            } else {
                todaySchedules.schedules
            }
        }
    }

    private class TypedScheduleDeserializer(private val type: String) : JsonDeserializer2<Schedule> {
        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<Schedule> {
            return objectMapper.convertValue<List<Schedule>>(map[type], ScheduleListTypeRef())
        }

        /**
         * Keeps the List<Schedule> element type available to Jackson despite erasure.
         */
        internal class ScheduleListTypeRef : TypeReference<List<Schedule>>()
    }

    /**
     * An empty facilityId behaves like getSchedules and returns all schedules.
     */
    override fun getSchedulesById(facilityId: String): List<Schedule> {
        return querySchedules(TodayScheduleDeserializer(facilityId))
    }

    override fun getSchedulesOn(date: Date): List<Schedule> {
        // The "brivaNia" list of the calendar document for this day.
        return queryCalendarSchedules(date, "brivaNia")
    }
}
