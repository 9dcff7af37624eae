/*
 * Answers schedule lookups from a Couchbase Lite database by building a query, limited to one
 * channel, and passing it with a row deserializer to CBResultList, which supplies the Schedule
 * list. Today lookups read the "facilities" property from documents in the today channel and can
 * narrow results to one facility inside the deserializer. Calendar lookups read the calendar
 * channel document whose id is the date as day and month, then keep one of its three named lists.
 * Each method builds a new query per call and shares no state beyond the constructor's database,
 * clock and channels.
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
import com.evtetec.wdpro.facility.dto.TodayScheduleDocument
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.repository.SchedulesRepository
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Date

/**
 * CouchBase Schedule DAO.
 */
class CBScheduleDAO
/**
 * Instantiates a new Cb schedules dao.
 *
 * @param database the database
 * @param time     the time
 */
(private val database: Database,
 private val time: Time,
 private val todayScheduleChannel: CouchBaseChannel,
 private val calendarScheduleChannel: CouchBaseChannel) : SchedulesRepository {


    override fun findTodaySchedules(): List<Schedule> {
        return this.findTodaySchedules(ScheduleTodayDeserializer())
    }

    // Matches today-channel documents whose id equals the facility type's type string; the
    // deserializer has no facility id, so every schedule in matching rows is returned.
    override fun findTodaySchedulesByFacilityType(type: Facility.FacilityDataType): List<Schedule> {

        val whereClause = QueryBuilder.select(FACILITIES_SELECT_PROPERTY)
                .from(DataSource.database(database.database))
                .where(getChannelPredicate(database, todayScheduleChannel).and(Expression.property("id").equalTo(Expression.string(type.type))))

        return CBResultList(whereClause, deserializer = ScheduleTodayDeserializer())
    }

    // A null or empty facilityId makes the deserializer return all schedules, the same as
    // findTodaySchedules().
    override fun findTodayScheduleByFacilityId(facilityId: String?): List<Schedule> {
        return findTodaySchedules(ScheduleTodayDeserializer(facilityId))
    }

    // Each of these three methods returns the list stored under the named property of that date's
    // calendar document.
    override fun findBrivaNia(date: Date): List<Schedule> {
        return getSchedulesForType(date, "brivaNia")
    }

    override fun findPrivateEvents(date: Date): List<Schedule> {
        return getSchedulesForType(date, "privateEvents")
    }

    override fun findRefurbishments(date: Date): List<Schedule> {
        return getSchedulesForType(date, "refurbishments")
    }

    /**
     * Find today schedules.
     *
     * @param deserializer the deserializer
     * @return the list
     */
    private fun findTodaySchedules(deserializer: DocumentDeserializer<Schedule>): List<Schedule> {
        val query = QueryBuilder.select(FACILITIES_SELECT_PROPERTY)
                .from(DataSource.database(database.database))
                .where(getChannelPredicate(database, todayScheduleChannel))
        return CBResultList(query, deserializer = deserializer)
    }

    /**
     * Find schedules.
     *
     * @param date the date
     * @return the list
     */
    private fun getSchedulesForType(date: Date, type: String): List<Schedule> {

        // Only day and month are kept, so 5 March of any year becomes "05-03" and matches the same
        // calendar document.
        val formattedDate = time.formatDate(date, "dd-MM")
        // All three list properties are selected so one query shape serves every type; the
        // deserializer then keeps only the property named by type.
        val query = QueryBuilder.select(
                SelectResult.property("brivaNia"), SelectResult.property("refurbishments"), SelectResult.property("privateEvents"))
                .from(DataSource.database(database.database))
                .where(getChannelPredicate(database, calendarScheduleChannel).and(Expression.property("id").equalTo(Expression.string(formattedDate))))
        return CBResultList(query, deserializer = CalendarDeserializerForType(type))
    }


    /**
     * Couch Base document Deserializer used when the document data fetched is of Type TodayScheduleDocument
     */
    open class ScheduleTodayDeserializer @JvmOverloads constructor(private val facilityId: String? = null) : DocumentDeserializer<Schedule> {
        /**
         * Converts the whole row into a TodayScheduleDocument and leaves facility filtering to its
         * getSchedules method.
         */
        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<Schedule> {
            val doc = objectMapper.convertValue(map, TodayScheduleDocument::class.java)
            return if (facilityId.isNullOrEmpty()) doc.schedules else doc.getSchedules(facilityId)
        }
    }

    /**
     * Couch Base document Deserializer used when the document data fetched is of Type <type>
     */
    private class CalendarDeserializerForType(private val type: String) : DocumentDeserializer<Schedule> {

        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<Schedule> {

            // A row without the requested property gives null to convertValue, which Jackson
            // returns as null, so the elvis turns it into an empty list.
            return objectMapper.convertValue(map[type], object : TypeReference<List<Schedule>>() {

            }) ?: emptyList()
        }
    }

    companion object {

        /**
         * Shared select for both today queries, so their rows carry the "facilities" property for
         * TodayScheduleDocument.
         */
        private val FACILITIES_SELECT_PROPERTY = SelectResult.property("facilities")
    }
}
