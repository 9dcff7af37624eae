/*
 * Runs the facility and schedule sync end to end against ParkApiStandIn, an HTTP server started on
 * a free port. Its routes answer 200 only for the public token and the hkdl region. Facility
 * deltas queued in `deltas` are handed out one per POST, and every request body is kept in
 * `requestBodies` to check which ids the client sent. Each test writes through the update DAOs
 * into a database of a different locale and asserts through the read DAOs. The last test parses a
 * FacilitySchedulesDTO directly with Gson.
 */
package com.evtetec.wdpro.facility.business

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.commons.i18n.DisneyLocale
import com.evtetec.wdpro.configuration.FacilityServicesConfiguration
import com.evtetec.wdpro.database.DisneyAndroidSqliteOpenHelper
import com.evtetec.wdpro.database.DisneySqliteOpenHelper
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.dao.CharacterDAO
import com.evtetec.wdpro.facility.dao.FacilityDAO
import com.evtetec.wdpro.facility.dao.FacilityUpdateDAO
import com.evtetec.wdpro.facility.dao.MealPeriodUpdateDAO
import com.evtetec.wdpro.facility.dao.ScheduleDAO
import com.evtetec.wdpro.facility.dao.ScheduleUpdateDAO
import com.evtetec.wdpro.facility.dto.FacilitySchedulesDTO
import com.evtetec.wdpro.facility.model.FacilityEnvironment
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import java.io.IOException
import java.util.TimeZone

/**
 * The facility sync: FacilityDeltaApiClientImpl posts the cached ids of the facilities database to the facility
 * service (the park API stand-in), FacilityDeltaDecoder applies the delta through FacilityUpdateDAO, and FacilityDAO
 * reads the facilities and their facets back; ScheduleApiStreamClientImpl streams a range's schedules and the block-out
 * calendar into the same database through ScheduleParserHandlerImpl, and ScheduleDAO reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class FacilityDeltaSyncTest {

    /**
     * Full ids in the id;entityType=Type form; the same strings appear in deltas, schedule
     * responses and DAO lookups.
     */
    private val attraction = "80010208;entityType=Attraction"
    private val park = "desHongKongDisneyland;entityType=theme-park"
    private val shop = "15529914;entityType=MerchandiseFacility"

    private lateinit var server: ParkApiStandIn
    private lateinit var context: Context
    private lateinit var oAuthApiClient: OAuthApiClient
    private lateinit var environment: FacilityEnvironment
    /**
     * Bodies handed out first in, first out. Each POST removes one, so a test must add a delta
     * before every loadFacilityDelta, or removeFirst throws on the empty deque.
     */
    private val deltas = ArrayDeque<String>()
    /**
     * One entry per POST, in request order, so index 0 is the first delta request.
     */
    private val requestBodies = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, which baseUrl then reports.
        server = ParkApiStandIn.start(0)
        server.route("POST", "/mobile-service/public/destinations/hkdl/facilities") { call ->
            requestBodies.add(call.body)
            // Any other token or region gets 401, so a passing test also shows that the client
            // sends both.
            if (server.isPublicToken(call) && call.query["region"] == "hkdl") ParkApiStandIn.Answer(200, deltas.removeFirst())
            else ParkApiStandIn.Answer(401, "{}")
        }
        context = ApplicationProvider.getApplicationContext<Context>()
        val httpApiClient = HttpApiClient.DefaultClient(HttpTransport())
        environment = object : FacilityEnvironment {
            override fun getSearchServiceUrl() = server.baseUrl()
            override fun getSite() = "hkdl"
            override fun getServiceBaseUrl() = server.baseUrl()
        }
        // The guest authentication manager is pointed at the same server's authz/ path.
        oAuthApiClient = OAuthApiClient(guestAuthenticationManager(context, null, server.baseUrl() + "authz/"), httpApiClient, AuthConfig())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aDeltaAddsUpdatesAndRemovesFacilitiesThatTheDaoReadsBack() {
        // each test opens the database of its own locale: the helper is one per process
        val helper = DisneySqliteOpenHelper.getInstance(context, DisneyLocale("en", "us"))
        // Always answers WGS; the coordinates 22.31 and 114.04 are expected to come back unchanged
        // below.
        val wgs = FacilityServicesConfiguration { FacilityServicesConfiguration.CoordinateSystemType.WGS }
        val updateDAO = FacilityUpdateDAO(DisneyAndroidSqliteOpenHelper(helper), null, CrashHelper(), wgs)
        val client = FacilityDeltaApiClientImpl(oAuthApiClient, updateDAO, FacilityDeltaDecoder(updateDAO, null, CrashHelper()),
            environment)
        val facilityDAO = FacilityDAO(helper, Time())
        // The first delta adds the park, an attraction under it with a guest entrance location and
        // two facets, and a shop. facetGroups lists those facets in the order kids, thrill.
        deltas.add("""{"added":[
            {"id":"$park","name":"Hong Kong Disneyland","type":"theme-park","cacheId":"p-1"},
            {"id":"$attraction","name":"Jungle River Cruise","type":"Attraction","cacheId":"a-1",
             "ancestors":[{"id":"$park","type":"theme-park"}],
             "relatedLocations":[{"type":"primaryLocation","coordinates":[{"type":"Guest Entrance","latitude":22.31,"longitude":114.04}]}],
             "facets":[{"id":"thrill","name":"Thrill","group":"interests"},{"id":"kids","name":"Kids","group":"interests"}]},
            {"id":"$shop","name":"Toy Shop","type":"MerchandiseFacility","cacheId":"s-1"}],
          "facetGroups":{"attractions":{"types":["Attraction"],"facetGroups":[{"facetGroupKey":"interests","legend":"Interests",
            "facets":[{"id":"kids","name":"Kids"},{"id":"thrill","name":"Thrill"}]}]}}}""")
        client.loadFacilityDelta("hkdl")

        // Nothing has been cached yet, so the first request body is empty.
        assertEquals("", requestBodies[0])
        val ids = listOf(attraction, park, shop)
        // The names do not follow the order of ids, which starts with the attraction, so the DAO
        // applies its own ordering.
        assertEquals(listOf("Hong Kong Disneyland", "Jungle River Cruise", "Toy Shop"), facilityDAO.findWithIdList(ids).map { it.name })
        val ride = facilityDAO.findWithIdList(listOf(attraction)).single()
        // The ancestor id is resolved to the park's name.
        assertEquals("Hong Kong Disneyland", ride.ancestorThemePark)
        assertEquals(22.31, ride.latitude, 1e-9)
        assertEquals(114.04, ride.longitude, 1e-9)
        // the service's facet group order, not the order the facility listed its facets in
        assertEquals(listOf("kids", "thrill"), facilityDAO.findFacetsByFacilityId(attraction).map { it.facetId })

        deltas.add("""{"updated":[{"id":"$attraction","name":"Jungle River Cruise at Night","type":"Attraction","cacheId":"a-2",
            "facets":[{"id":"kids","name":"Kids","group":"interests"}]}],"removed":["$shop"]}""")
        client.loadFacilityDelta("hkdl")

        // The second request sends each stored cacheId as an id= field. They are compared as a set
        // because their order is not asserted.
        assertEquals(setOf("id=a-1", "id=p-1", "id=s-1"), requestBodies[1].split('&').filter { it.isNotEmpty() }.toSet())
        // The updated name replaces the old one and the removed shop is gone.
        assertEquals(listOf("Hong Kong Disneyland", "Jungle River Cruise at Night"), facilityDAO.findWithIdList(ids).map { it.name })
        // An update replaces the facility's facets rather than adding to them.
        assertEquals(listOf("kids"), facilityDAO.findFacetsByFacilityId(attraction).map { it.facetId })
    }

    @Test
    fun schedulesAndBlockOutDatesOfARangeReplaceTheStoredOnes() {
        // One body per retrieveSchedules call: the first has two operating days, and the second
        // has a single refurbishment for the same range.
        val schedules = ArrayDeque(listOf(
            """{"activities":[{"id":"$attraction","schedule":{"timeZone":"Asia/Hong_Kong","schedules":[
              {"type":"Operating","date":"2030-01-15","startTime":"10:00:00","endTime":"20:30:00"},
              {"type":"Operating","date":"2030-01-16","startTime":"10:00:00","endTime":"01:00:00"}]}}]}""",
            """{"activities":[{"id":"$attraction","schedule":{"timeZone":"Asia/Hong_Kong","schedules":[
              {"type":"Refurbishment","date":"2030-01-15","startTime":"00:00:00","endTime":"23:59:00"}]}}]}"""))
        server.route("GET", "/mobile-service/public/ancestor-activities-schedules/hkdl") { call ->
            if (server.isPublicToken(call) && call.query["region"] == "hkdl") ParkApiStandIn.Answer(200, schedules.removeFirst())
            else ParkApiStandIn.Answer(401, "{}")
        }
        // The calendar route answers without checking the token or region.
        server.route("GET", "/mobile-service/public/finder/calendar/hkdl") { _ ->
            ParkApiStandIn.Answer(200, """{"locations":[{"id":"$attraction","blockouts":[
              {"type":"BLOCK_OUT_HKDL_SILVER","dates":["2030-01-20"]}]}]}""")
        }
        // The zh-hk locale gives this test its own database.
        val helper = DisneySqliteOpenHelper.getInstance(context, DisneyLocale("zh", "hk"))
        val wrapper = DisneyAndroidSqliteOpenHelper(helper)
        val client = ScheduleApiStreamClientImpl(oAuthApiClient,
            ScheduleParserHandlerImpl(ScheduleUpdateDAO(wrapper), MealPeriodUpdateDAO(wrapper, Time()), Time()), environment, Time())
        val scheduleDAO = ScheduleDAO(helper, Time())

        // The block-out entry for 2030-01-20 comes from the calendar route, alongside the
        // schedules from the activities route.
        client.retrieveSchedules("hkdl", "Attraction", "2030-01-15", "2030-01-20", true)

        val stored = scheduleDAO.findByFacilityId(attraction).sortedBy { it.startDate }
        assertEquals(listOf(Schedule.ScheduleType.OPERATING, Schedule.ScheduleType.OPERATING,
            Schedule.ScheduleType.BLOCK_OUT_HKDL_SILVER), stored.map { it.type })
        // 10:00 to 20:30 is 630 minutes, or 37,800,000 ms.
        assertEquals(630L * 60_000, stored[0].endDate - stored[0].startDate)
        // closing before opening time: the park closes on the next day
        assertEquals(15L * 3_600_000, stored[1].endDate - stored[1].startDate)

        client.retrieveSchedules("hkdl", "Attraction", "2030-01-15", "2030-01-20", true)

        // Both operating entries in the range are replaced by the refurbishment, while the
        // block-out entry is stored again.
        assertEquals(listOf(Schedule.ScheduleType.REFURBISHMENT, Schedule.ScheduleType.BLOCK_OUT_HKDL_SILVER),
            scheduleDAO.findByFacilityId(attraction).sortedBy { it.startDate }.map { it.type })
    }

    @Test
    fun aRestaurantWithoutPartySizesOrMealExperienceIsStoredAndItsMealPeriodSchedulesSync() {
        // The delta gives this restaurant meal periods and products with schedules, and no other
        // fields.
        val restaurant = "90001;entityType=restaurant"
        val hours = """{"type":"Operating","date":"2030-01-15","startTime":"11:00:00","endTime":"15:00:00"}"""
        deltas.add("""{"added":[{"id":"$restaurant","name":"Plaza Inn","type":"restaurant","cacheId":"r-1",
            "mealPeriods":[{"id":"501","mealType":"Lunch","price":"100","schedules":[$hours]}],
            "products":[{"id":"601","type":"Reservation","schedules":[$hours]}]}]}""")
        // The child schedule's id refers to meal period 501 from the delta.
        server.route("GET", "/mobile-service/public/ancestor-activities-schedules/hkdl") { _ ->
            ParkApiStandIn.Answer(200, """{"activities":[{"id":"$restaurant","schedule":{"timeZone":"Asia/Hong_Kong","schedules":[$hours]},
              "childSchedules":[{"id":"501;entityType=MealPeriod","schedule":{"timeZone":"Asia/Hong_Kong","schedules":[$hours]}}]}]}""")
        }
        val helper = DisneySqliteOpenHelper.getInstance(context, DisneyLocale("en", "gb"))
        val wrapper = DisneyAndroidSqliteOpenHelper(helper)
        val updateDAO = FacilityUpdateDAO(wrapper, null, CrashHelper(),
            FacilityServicesConfiguration { FacilityServicesConfiguration.CoordinateSystemType.WGS })
        FacilityDeltaApiClientImpl(oAuthApiClient, updateDAO, FacilityDeltaDecoder(updateDAO, null, CrashHelper()), environment)
            .loadFacilityDelta("hkdl")
        assertEquals(listOf("Plaza Inn"), FacilityDAO(helper, Time()).findWithIdList(listOf(restaurant)).map { it.name })

        ScheduleApiStreamClientImpl(oAuthApiClient, ScheduleParserHandlerImpl(ScheduleUpdateDAO(wrapper), MealPeriodUpdateDAO(wrapper, Time()), Time()),
            environment, Time()).retrieveSchedules("hkdl", "restaurant", "2030-01-15", "2030-01-20", false)
        // Only the restaurant's own operating entry is read back under its id.
        assertEquals(listOf(Schedule.ScheduleType.OPERATING), ScheduleDAO(helper, Time()).findByFacilityId(restaurant).map { it.type })
    }

    @Test
    fun aScheduleResponseCutOffAfterAnActivityFailsTheSyncAndEndsItsTransaction() {
        // The body ends after the first activity without closing the array and the outer object,
        // so the parser runs out of input mid-document.
        server.route("GET", "/mobile-service/public/ancestor-activities-schedules/hkdl") { _ ->
            ParkApiStandIn.Answer(200, """{"activities":[{"id":"$attraction","schedule":{"timeZone":"Asia/Hong_Kong","schedules":[]}}""")
        }
        val helper = DisneySqliteOpenHelper.getInstance(context, DisneyLocale("ja", "jp"))
        val wrapper = DisneyAndroidSqliteOpenHelper(helper)
        val client = ScheduleApiStreamClientImpl(oAuthApiClient,
            ScheduleParserHandlerImpl(ScheduleUpdateDAO(wrapper), MealPeriodUpdateDAO(wrapper, Time()), Time()), environment, Time())

        // The truncated body is expected to surface as IOException.
        assertThrows(IOException::class.java) { client.retrieveSchedules("hkdl", "Attraction", "2030-01-15", "2030-01-20", false) }
        // The write transaction opened for the parse must be ended after the failure, not left
        // open.
        assertFalse(helper.writableDatabase.inTransaction())
    }

    @Test
    fun aParksCharacterAppearancesAreFoundByTheParkId() {
        val gardens = "fantasy-gardens;entityType=Entertainment"
        val helper = DisneySqliteOpenHelper.getInstance(context, DisneyLocale("fr", "fr"))
        val db = helper.writableDatabase
        // The entertainment facility lists the park as its ancestor_theme_park, and the appearance
        // links mickey to that facility; together they tie the character to the park.
        db.execSQL("INSERT INTO Facilities (id, name, type, ancestor_theme_park) VALUES (?, 'Fantasy Gardens', 'Entertainment', ?)", arrayOf(gardens, park))
        db.execSQL("INSERT INTO Characters (characterId, name) VALUES ('mickey', 'Mickey Mouse')")
        db.execSQL("INSERT INTO Appearances (characterId, facilityId, startTime, endTime) VALUES ('mickey', ?, '10:00', '10:30')", arrayOf(gardens))

        // The result maps each character to its appearances: keySet gives the characters and
        // values gives the appearance rows.
        val appearances = CharacterDAO(helper).getCharacterAppearancesByThemeParkId(park)

        assertEquals(listOf("Mickey Mouse"), appearances.keySet().map { it.name })
        assertEquals(listOf(gardens), appearances.values().map { it.facilityId })
    }

    @Test
    fun aScheduleEntryWithoutADateIsKeptWithoutOne() {
        // The first entry has an empty date string, and the second has a real date.
        val dto = Gson().fromJson("""{"iSO8601TimeZone":"Asia/Hong_Kong","schedules":[
            {"type":"Operating","date":"","startTime":"10:00:00","endTime":"20:00:00"},
            {"type":"Operating","date":"2030-01-15","startTime":"10:00:00","endTime":"20:00:00"}]}""", FacilitySchedulesDTO::class.java)

        // Parsed with the same Hong Kong time zone the DTO names.
        val schedules = dto.getSchedules(DateUtils(TimeZone.getTimeZone("Asia/Hong_Kong")), attraction)

        assertEquals(2, schedules.size)
        // The entry with an empty date is kept, with a null date.
        assertNull(schedules[0].date)
        // 10:00 to 20:00 is 600 minutes, or 36,000,000 ms.
        assertEquals(600L * 60_000, schedules[1].endDate - schedules[1].startDate)
    }
}
