/*
 * Builds BrivaNiaManagerImpl over reflective proxies. The schedules repository returns one private
 * event for "castle", the facilities repository returns the castle, and the config returns null.
 * For that date, the test checks the hours text of the single private-event row.
 */
package com.evtetec.wdpro.facilityui.manager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.commons.Time
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.facility.model.Schedule
import com.evtetec.wdpro.facility.repository.FacilityRepository
import com.evtetec.wdpro.facility.repository.SchedulesRepository
import com.evtetec.wdpro.facilityui.R
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig
import com.evtetec.wdpro.facilityui.util.DateTimeUtil
import java.lang.reflect.Proxy
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The park-hours rows of facilities closed for a private event. */
@RunWith(RobolectricTestRunner::class)
class BrivaNiaManagerImplTest {

    /**
     * Every proxied call is answered from its method name alone, with the arguments ignored, so
     * each call to the same method returns the same value.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aFacilityClosedForAPrivateEventShowsTheEventsHours() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val time = Time()
        val start = Date().time
        // Time.hours(3) gives a window of three hours, starting at the current moment.
        val end = start + Time.hours(3)
        // The event is typed OPERATING, yet it reaches the manager through findPrivateEvents.
        val event = Schedule.Builder().facilityId("castle").type(Schedule.ScheduleType.OPERATING).startDate(start).endDate(end).build()
        val castle = Facility.Builder().id("castle").name("Castle").type(Facility.FacilityDataType.ATTRACTIONS).build()
        val schedules = answering<SchedulesRepository> { if (it == "findPrivateEvents") listOf(event) else emptyList<Schedule>() }
        val facilities = answering<FacilityRepository> { if (it == "findWithIdList") listOf(castle) else emptyList<Facility>() }
        // The empty list and the proxy config that returns null for everything add nothing to the
        // result.
        val manager = BrivaNiaManagerImpl(context, facilities, schedules, time, emptyList(), answering<FacilityConfig> { null })

        // single() fails unless the result holds exactly one private-event row.
        val row = manager.fetchBrivaNiaInformation(Date(start)).get().privateEvents.single()

        // The expected text puts both ends of the window, formatted in 12- or 24-hour style by the
        // same helper, into the time_dash_time string.
        assertEquals(context.getString(R.string.time_dash_time, DateTimeUtil.formatDate12or24Hour(context, time, start),
            DateTimeUtil.formatDate12or24Hour(context, time, end)), row.hours)
    }
}
