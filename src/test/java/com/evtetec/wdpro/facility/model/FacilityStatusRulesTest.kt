/*
 * Checks the flags WaitTimeInfo derives from feed values, the type lookups of Facility and
 * Schedule, reuse of Schedule.Builder, and Java serialization of a CampaignModule. Wait-time
 * records are not built with constructors: a plain map goes through the mapper that provideMapper
 * returns, the same conversion a feed record goes through. The serialization test parses its
 * module from JSON with Gson, writes it to object streams and reads it back.
 */
package com.evtetec.wdpro.facility.model

import com.evtetec.wdpro.dash.couchbase.provideMapper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The rules the finder reads status and type data by: wait-time statuses however the feed spells
 * them, unknown facility and schedule types, and the RenlaTix window texts.
 */
class FacilityStatusRulesTest {

    /**
     * One mapper is shared by every test; convertValue on it turns each map into a WaitTimeInfo.
     */
    private val mapper = provideMapper()

    /**
     * Keys left out of the map keep whatever default WaitTimeInfo gives them, which the calls with
     * no pairs rely on.
     */
    private fun waitTime(vararg properties: Pair<String, Any?>): WaitTimeInfo =
        mapper.convertValue(mapOf(*properties), WaitTimeInfo::class.java)

    @Test
    fun statusesMatchWhateverTheSpellingAndFromTheStatusList() {
        // The spaced, capitalised spelling and the camel-case one below must both set
        // isComingSoon.
        assertTrue(waitTime("status" to "Coming Soon").isComingSoon)
        assertTrue(waitTime("status" to "comingSoon").isComingSoon)
        // Here the status is "Operating" and the capacity flag comes only from the statuses list.
        assertTrue(waitTime("status" to "Operating", "statuses" to listOf("parkingLotAtCapacity")).isParkingLotAtCapacity)
        // An operating status alone does not set isCapacity.
        assertFalse(waitTime("status" to "Operating").isCapacity)
        // With no status at all, isOperating is false and nothing throws.
        assertFalse(waitTime().isOperating)
    }

    @Test
    fun aWaitIsShownOnlyForAnOperatingFacilityThatPostsOne() {
        // A waitMinutes of 15 comes out as the text "15".
        assertEquals("15", waitTime("status" to "Operating", "waitMinutes" to 15).displayableWaitTime)
        // Operating but with no posted wait, so there is nothing to display; the closed case below
        // has a wait and still shows none.
        assertFalse(waitTime("status" to "Operating").isDisplayable)
        assertFalse(waitTime("status" to "Closed", "waitMinutes" to 15).isDisplayable)
    }

    @Test
    fun renlaTixWindowNeedsBothTimes() {
        // Only a start time is given, set to RENLATIX_NOT_AVAILABLE, and renlaTixTimes then gives
        // an empty string.
        val noneLeft = waitTime("renlaTixStartTime" to WaitTimeInfo.RENLATIX_NOT_AVAILABLE)
        assertTrue(noneLeft.isRenlaTixStartTimeNotAvailable)
        assertEquals("", noneLeft.renlaTixTimes)
        assertTrue(waitTime().isRenlaTixStartTimeEmpty)
    }

    @Test
    fun unknownTypesFallBackWithoutFailingTheDocument() {
        // An unrecognised facility type falls back to UNKNOWN, while a null type gives null.
        assertEquals(Facility.FacilityDataType.UNKNOWN, Facility.FacilityDataType.findByType("monorail"))
        assertNull(Facility.FacilityDataType.findByType(null))
        // A lowercase type and the constant's own name both resolve, but an unrecognised schedule
        // type gives null, with no fallback.
        assertEquals(Schedule.ScheduleType.REFURBISHMENT, Schedule.ScheduleType.findByType("refurbishment"))
        assertEquals(Schedule.ScheduleType.BLOCK_OUT_HKDL_GOLD, Schedule.ScheduleType.findByType("BLOCK_OUT_HKDL_GOLD"))
        assertNull(Schedule.ScheduleType.findByType("unheard-of"))
    }

    @Test
    fun aReusedScheduleBuilderGivesSeparateSchedules() {
        // The builder is reused; if build() shared state with earlier schedules, first.startDate
        // would read 3 after the second build.
        val builder = Schedule.Builder().facilityId("park1").type(Schedule.ScheduleType.OPERATING)
        val first = builder.startDate(1L).endDate(2L).build()
        val second = builder.startDate(3L).endDate(4L).build()
        assertEquals(1L, first.startDate)
        assertEquals(3L, second.startDate)
        // The copying builder carries facilityId over from an existing schedule.
        assertEquals("park1", Schedule.Builder(second).build().facilityId)
    }

    @Test
    fun aCampaignModuleWithItemsVideosAndAWaitTimeIsSerializable() {
        // The JSON nests items, videos, a wait time and a design element, so writeObject reaches
        // every nested type and throws NotSerializableException if any is not Serializable.
        val module = Gson().fromJson("""{"id":"rides","items":[{"id":"i1","title":{"text":"Rides"}}],"videos":[{"id":"v1"}],
            "waitTime":{"waitNumber":{"text":"15"}},"designElement":{"type":"divider"}}""", CampaignModule::class.java)

        // use closes the object stream, which flushes it into the byte stream before toByteArray
        // reads it.
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(module) } }.toByteArray()
        val copy = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as CampaignModule
        // After the round trip, the item ids and the design element's type must still match the
        // parsed values.
        assertEquals(listOf("i1"), copy.items.map { it.id })
        assertEquals("divider", copy.designElement.type)
    }
}
