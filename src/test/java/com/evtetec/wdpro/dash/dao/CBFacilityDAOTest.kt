/*
 * Builds a fresh Couchbase Lite database per test and writes documents straight into it with
 * `save`. It then reads them back through CBFacilityDAO, CBFacilityStatusDAO,
 * CBFacilityCategoryDAO and CBScheduleDAO. Each document carries the database's name for its
 * channel in the "channels" property, and each DAO is constructed with the matching Channel
 * constants. Tests differ only in which channel they write to and which DAO results they compare
 * with the written values.
 */
package com.evtetec.wdpro.dash.dao

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.dash.couchbase.CouchBaseChannel
import com.evtetec.wdpro.dash.couchbase.CouchBaseEnvironment
import com.evtetec.wdpro.dash.couchbase.Database
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.facility.model.CategoryListItem
import com.evtetec.wdpro.facility.model.Facility.FacilityDataType
import com.evtetec.wdpro.facility.model.Schedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * Facility and wait-time data as the finder reads it from the content store: documents of the
 * facilities and facilitystatus channels, looked up by id, by type and with their points of
 * interest, and bound to Facility and WaitTimeInfo.
 */
@RunWith(RobolectricTestRunner::class)
class CBFacilityDAOTest {

    /**
     * Test channels: completeName is returned as the channel's complete name, and multiLanguage
     * decides what isMultiLanguage reports. Every constant is passed to the database builder.
     */
    private enum class Channel(private val completeName: String, private val multiLanguage: Boolean) : CouchBaseChannel {
        FACILITIES("test.facilities.1_0", true),
        FACILITY_STATUS("test.facilitystatus.1_0", false),
        CATEGORY_FILTERS("test.category-filters.1_0", true),
        CATEGORIES("test.categories.2_0", true),
        CATEGORY_LIST("test.category-list.1_0", true),
        TODAY("test.today.1_0", false),
        CALENDAR("test.calendar.1_0", false);

        override fun getCompleteName() = completeName
        override fun isMultiLanguage() = multiLanguage
    }

    /**
     * Sync gateway settings required by the builder; the tests themselves only read and write the
     * local database.
     */
    private val environment = object : CouchBaseEnvironment {
        override fun getSyncGatewayUrl() = "ws://localhost:4984/test"
        override fun getSyncGatewayUser() = "user"
        override fun getSyncGatewayPass() = "pass"
        override fun getSyncGatewayDBSuffix() = ""
    }

    private lateinit var database: Database

    @Before
    fun setUp() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Couchbase Lite has to be initialised with a context before a database can be built.
        CouchbaseLite.init(context)
        // The random database name gives each test its own empty database, so documents written in
        // one test never appear in another.
        database = Database.Builder(context, CrashHelper())
            .withEnvironment(environment)
            .withDBName("facilities-" + UUID.randomUUID())
            .withLocale("en", "US")
            .withChannels(Channel.values().toList())
            .build()
    }

    /**
     * The "channels" array is written first and the given properties after it, so a properties
     * entry with the same key would replace it.
     */
    private fun save(channel: Channel, documentId: String, properties: Map<String, Any?>) {
        val document = MutableDocument(documentId)
        document.setValue("channels", listOf(database.getNameForChannel(channel)))
        properties.forEach { (key, value) -> document.setValue(key, value) }
        database.database.save(document)
    }

    /** A facility document, stored under the id the DAO derives from the facility id. */
    private fun saveFacility(id: String, vararg properties: Pair<String, Any?>) {
        // Derives the lower-cased entity type from the id. For example,
        // "ride1;entityType=Attraction" gives "attraction", and the document is saved as
        // "<facilities channel name>.attraction.ride1;entityType=Attraction".
        val type = id.substringAfter("entityType=").substringBefore(";").lowercase()
        save(Channel.FACILITIES, "${database.getNameForChannel(Channel.FACILITIES)}.$type.$id",
            mapOf("id" to id) + properties)
    }

    @Test
    fun findWithIdBindsTheFacilityDocument() {
        // The unknownKey property checks that an unexpected key does not stop binding. Each facet
        // entry carries a group, an id and a name.
        saveFacility(
            "ride1;entityType=Attraction",
            "name" to "Mystic Manor", "type" to "Attraction",
            "ancestorThemeParkId" to "park1;entityType=theme-park",
            "latitude" to 22.31, "renlaTix" to true, "unknownKey" to "ignored",
            "facets" to listOf(mapOf("group" to "height", "id" to "any-height", "name" to "Any Height"))
        )

        val facility = CBFacilityDAO(database, Channel.FACILITIES, Channel.CATEGORY_FILTERS)
            .findWithId("ride1;entityType=Attraction")!!

        assertEquals("Mystic Manor", facility.name)
        // The document type "Attraction" is expected to bind to FacilityDataType.ATTRACTIONS.
        assertEquals(FacilityDataType.ATTRACTIONS, facility.type)
        assertEquals(22.31, facility.latitude, 0.0)
        assertTrue(facility.hasRenlaTix())
        // ancestorThemeParkId is exposed as levelThreeAncestorId.
        assertEquals("park1;entityType=theme-park", facility.levelThreeAncestorId)
        // The facet's name becomes its value.
        assertEquals("Any Height", facility.facets.single().value)
        // An id with no stored document yields null.
        assertNull(CBFacilityDAO(database, Channel.FACILITIES, Channel.CATEGORY_FILTERS).findWithId("other;entityType=Attraction"))
    }

    @Test
    fun typeAndIdQueriesKeepPointsOfInterestApart() {
        saveFacility("rest1;entityType=restaurant", "name" to "Plaza Inn", "type" to "restaurant")
        saveFacility("shop1;entityType=MerchandiseFacility", "name" to "Emporium", "type" to "MerchandiseFacility")
        // The point of interest names the restaurant as its ancestorFacility, which is what ties
        // it to rest1 in the queries below.
        saveFacility("poi1;entityType=point-of-interest", "name" to "Plaza Inn entrance",
            "type" to "point-of-interest", "ancestorFacility" to "rest1;entityType=restaurant",
            "ancestorFacilityType" to "restaurant")
        val dao = CBFacilityDAO(database, Channel.FACILITIES, Channel.CATEGORY_FILTERS)

        // The type query returns only the restaurant; neither the shop nor the point of interest
        // is DINING.
        assertEquals(listOf("Plaza Inn"), dao.findWithType(FacilityDataType.DINING).map { it.name })
        // By default, a lookup by id also returns points of interest whose ancestor is that id.
        assertEquals(setOf("Plaza Inn", "Plaza Inn entrance"),
            dao.findWithIdList(listOf("rest1;entityType=restaurant")).map { it.name }.toSet())
        // Passing false leaves the related points of interest out.
        assertEquals(listOf("Plaza Inn"),
            dao.findWithIdList(listOf("rest1;entityType=restaurant"), false).map { it.name })
        // Returns only the children, not the restaurant itself.
        assertEquals(listOf("Plaza Inn entrance"), dao.findRelatedFacilities("rest1;entityType=restaurant").map { it.name })
        // An empty id list returns an empty result.
        assertTrue(dao.findWithIdList(emptyList()).isEmpty())
    }

    @Test
    fun waitTimesAreReadFromTheStatusChannel() {
        // ride1 is Operating with a 25-minute wait and a renlaTix window. ride2 is Down with
        // neither a wait nor a window.
        save(Channel.FACILITY_STATUS, "status.ride1", mapOf("id" to "ride1", "status" to "Operating",
            "waitMinutes" to 25, "renlaTixStartTime" to "10:30 AM", "renlaTixEndTime" to "11:30 AM"))
        save(Channel.FACILITY_STATUS, "status.ride2", mapOf("id" to "ride2", "status" to "Down"))
        val dao = CBFacilityStatusDAO(database, Channel.FACILITY_STATUS)

        val waitTimes = dao.retrieveWaitTimesForFacilities("ride1", "ride2").associateBy { it.facilityId }

        val ride1 = waitTimes.getValue("ride1")
        assertTrue(ride1.isDisplayable)
        // The numeric 25 is exposed as the string "25".
        assertEquals("25", ride1.displayableWaitTime)
        // The window's start and end are joined with " - ".
        assertEquals("10:30 AM - 11:30 AM", ride1.renlaTixTimes)
        val ride2 = waitTimes.getValue("ride2")
        assertTrue(ride2.isDown)
        assertFalse(ride2.isDisplayable)
        // Missing start and end times give an empty string.
        assertEquals("", ride2.renlaTixTimes)
        // With no ids there is nothing to return.
        assertTrue(dao.retrieveWaitTimesForFacilities().isEmpty())
    }

    @Test
    fun categoriesAreReadFromTheCategoryListDocument() {
        // The category list is stored under the meta id the database builds for "category-list" on
        // that channel, which is where the DAO reads it.
        save(Channel.CATEGORY_LIST, database.getDocumentMetaId("category-list", Channel.CATEGORY_LIST), mapOf(
            "categories" to listOf(
                mapOf("id" to "attractions", "name" to "Attractions", "icon" to "e302", "isDefault" to true),
                mapOf("id" to "wait-times", "name" to "Wait Times", "clientPopulated" to "waitTimes",
                    "isDefaultDashboard" to true)
            )
        ))
        val categories = CBFacilityCategoryDAO(database, Channel.CATEGORIES, Channel.CATEGORY_LIST).retrieveCategories()

        // Categories keep the order of the document's array.
        assertEquals(listOf("attractions", "wait-times"), categories.map { it.id })
        assertTrue(categories[0].isDefaultCategory)
        // A category without clientPopulated gets null, while "waitTimes" maps to
        // ClientPopulated.WAIT_TIMES.
        assertNull(categories[0].clientPopulated)
        assertEquals(CategoryListItem.ClientPopulated.WAIT_TIMES, categories[1].clientPopulated)
        assertTrue(categories[1].isDefaultDashboardCategory)
    }

    @Test
    fun todaySchedulesAreFilteredByFacility() {
        // Each today document is keyed by a facility type id, such as "Attraction" or
        // "restaurant", and holds a "facilities" map from facility id to its schedules.
        save(Channel.TODAY, "today.attractions", mapOf("id" to "Attraction", "facilities" to mapOf(
            "ride1" to listOf(mapOf("facilityId" to "ride1", "type" to "Operating", "startDate" to 1000L, "endDate" to 2000L))
        )))
        save(Channel.TODAY, "today.restaurants", mapOf("id" to "restaurant", "facilities" to mapOf(
            "rest1" to listOf(mapOf("facilityId" to "rest1", "type" to "Refurbishment", "startDate" to 1000L, "endDate" to 2000L))
        )))
        // The same channel is given for both slots; the next test passes the calendar channel as
        // the second one.
        val dao = CBScheduleDAO(database, Time(), Channel.TODAY, Channel.TODAY)

        val schedules = dao.findTodayScheduleByFacilityId("rest1")

        // Only rest1's entry is returned, and its "Refurbishment" type binds to REFURBISHMENT.
        assertEquals(Schedule.ScheduleType.REFURBISHMENT, schedules.single().type)
        assertEquals(2000L, schedules.single().endDate)
        // The unfiltered query gathers schedules from both documents.
        assertEquals(setOf("ride1", "rest1"), dao.findTodaySchedules().map { it.facilityId }.toSet())
        // Filtering by ATTRACTIONS selects the document whose id is "Attraction".
        assertEquals(listOf("ride1"), dao.findTodaySchedulesByFacilityType(FacilityDataType.ATTRACTIONS).map { it.facilityId })
    }

    @Test
    fun aCalendarDayWithoutATypeHasNoSchedulesOfThatType() {
        // The document id "15-01" is the day and month of the date queried below, and brivaNia is
        // its only schedule list.
        save(Channel.CALENDAR, "calendar.15-01", mapOf("id" to "15-01", "brivaNia" to listOf(
            mapOf("facilityId" to "park1", "type" to "Operating", "startDate" to 1000L, "endDate" to 2000L))))
        val dao = CBScheduleDAO(database, Time(), Channel.TODAY, Channel.CALENDAR)
        val day = java.util.GregorianCalendar(2030, java.util.Calendar.JANUARY, 15).time

        assertEquals(listOf("park1"), dao.findBrivaNia(day).map { it.facilityId })
        // The document has no refurbishments list, so that query is empty.
        assertTrue(dao.findRefurbishments(day).isEmpty())
    }
}
