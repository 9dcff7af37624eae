/*
 * Sorts five attractions with WaitTimesItemSorter, given an article pattern, a wait-times event
 * and empty schedules, and compares the resulting names. One test uses posted waits, including a
 * null wait and a negative wait. The other uses a wait-times result marked as failed.
 */
package com.evtetec.wdpro.facilityui.model

import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dash.couchbase.provideMapper
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.WaitTimeInfo
import com.evtetec.wdpro.facilityui.event.SchedulesEvent
import com.evtetec.wdpro.facilityui.event.WaitTimesEvent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The wait-times list order: open attractions by their posted wait, those without a wait after
 * them, by name without the leading article; a failed wait-times call sorts by name alone.
 */
class WaitTimesItemSorterTest {

    /**
     * The success flag lets one test present a wait-times call that failed while still carrying
     * data.
     */
    private class Loaded<E>(items: List<E>, private val success: Boolean = true) : ArrayList<E>(items), Result<E> {
        override fun isSuccess() = success
        override fun addChangeListener(changeListener: ChangeListener<Result<E>>?) {}
        override fun removeChangeListener(changeListener: ChangeListener<Result<E>>?) {}
        override fun removeChangeListeners() {}
    }

    private val mapper = provideMapper()

    /**
     * Every wait is "Operating"; the minutes may be null.
     */
    private fun wait(id: String, minutes: Int?) = mapper.convertValue(
        mapOf("id" to id, "status" to "Operating", "waitMinutes" to minutes), WaitTimeInfo::class.java)

    private fun item(id: String, name: String): FinderItem = FacilityFinderItem(
        Facility.Builder().id(id).name(name).type(Facility.FacilityDataType.ATTRACTIONS).build(), DLRFacilityType.ATTRACTIONS)

    private val items = listOf(item("1", "The Zebra Ride"), item("2", "Mad Tea Cups"),
        item("3", "An Orbitron"), item("4", "Jungle Cruise"), item("5", "Big Mountain"))

    /**
     * The pattern is written in lower case, yet "The Zebra Ride" sorts as "Zebra Ride" and "An
     * Orbitron" as "Orbitron", so the match ignores case.
     */
    private fun sorted(waits: Result<WaitTimeInfo>) =
        WaitTimesItemSorter("^(the|an|a) ", WaitTimesEvent(waits, Time()), SchedulesEvent(emptyList()))
            .sort(items).map { it.name }

    @Test
    fun shortestPostedWaitFirstThenTheRestByNameWithoutArticle() {
        // Mad Tea Cups (10) comes first. Big Mountain and The Zebra Ride (both 30) follow, their
        // tie broken as "Big" before "Zebra". Then come Jungle Cruise (-1) and An Orbitron (null),
        // both treated as having no wait and ordered by name.
        val waits = Loaded(listOf(wait("1", 30), wait("2", 10), wait("3", null), wait("4", -1), wait("5", 30)))
        assertEquals(listOf("Mad Tea Cups", "Big Mountain", "The Zebra Ride", "Jungle Cruise", "An Orbitron"), sorted(waits))
    }

    @Test
    fun aFailedWaitTimesCallSortsByNameAlone() {
        // Mad Tea Cups still has a wait of 10 minutes, but because the result failed the order is
        // by name without article: Big, Jungle, Mad, Orbitron, Zebra.
        val waits = Loaded(listOf(wait("2", 10)), success = false)
        assertEquals(listOf("Big Mountain", "Jungle Cruise", "Mad Tea Cups", "An Orbitron", "The Zebra Ride"), sorted(waits))
    }
}
