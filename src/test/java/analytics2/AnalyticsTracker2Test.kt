/*
 * Checks how AnalyticsTracker2 turns a dynamic analytics event and a finder facility into tracked
 * actions. Dynamic proxies implement the analytics helper, the location monitor and the facility
 * item. The helper appends each trackAction call to `actions`. The location monitor answers from
 * the mutable `location` field, so the test can give a fix between calls. The single test makes
 * three calls in a fixed order and then inspects what was recorded.
 */
package analytics2

import android.location.Location
import app.facility.list.FacilityItem
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The finder detail's analytics: a facility's parameters under the finder link category (or the
 * category its configured analytics name), with the device's location when there is one.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTracker2Test {

    /**
     * Each tracked action as its name and context map, in call order; the test reads them by
     * index.
     */
    private val actions = mutableListOf<Pair<String, Map<String, String>>>()
    private var location: Location? = null

    /**
     * getParams supplies the base map whose app.name entry the assertions expect in every tracked
     * map; trackAction records its two arguments and answers null.
     */
    private val helper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHelper::class.java)) { _, method, args ->
        when (method.name) {
            "getParams" -> hashMapOf("app.name" to "hkdl")
            "trackAction" -> @Suppress("UNCHECKED_CAST") actions.add(args[0] as String to args[1] as Map<String, String>).let { null }
            else -> null
        }
    } as AnalyticsHelper

    private val locationMonitor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationMonitor::class.java)) { _, method, _ ->
        if (method.name == "getLocation") location else null
    } as LocationMonitor

    /**
     * The id carries a ";entityType=Attraction" suffix, yet onesourceid is expected to be "18", so
     * only the part before the semicolon is reported.
     */
    private val castle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FacilityItem::class.java)) { _, method, _ ->
        when (method.name) {
            "getName" -> "Sleeping Beauty Castle"
            "getId" -> "18;entityType=Attraction"
            "getFacilityType" -> app.facility2.FacilityType.ATTRACTIONS
            else -> null
        }
    } as FacilityItem

    private val tracker = AnalyticsTracker2(helper, locationMonitor)

    @Test
    fun aDynamicEventNamesItsOwnCategoryOrTheFindersAndAddsTheLocationWhenKnown() {
        tracker.trackDynamicEvent(DynamicAnalytics(action = "BookNow", data = mapOf("link.category" to "Dining")), FinderAnalyticsParams2(castle))
        // A null event records nothing: three calls yield only two actions.
        tracker.trackDynamicEvent(null, FinderAnalyticsParams2(castle))
        // The fix is set only after the first two calls, so the first action must carry no lat.
        location = Location("gps").apply { latitude = 22.31; longitude = 114.04 }
        tracker.trackDynamicEvent(DynamicAnalytics(action = "FindOnMap"), FinderAnalyticsParams2(castle))

        assertEquals(listOf("BookNow", "FindOnMap"), actions.map { it.first })
        val (_, booked) = actions[0]
        assertEquals("Dining", booked["link.category"])
        assertEquals("18", booked["onesourceid"])
        assertEquals("ATTRACTIONS", booked["entity.type"])
        assertEquals("hkdl", booked["app.name"])
        // No location was known for the first call, so no lat entry is added at all.
        assertEquals(null, booked["lat"])
        val (_, found) = actions[1]
        // FindOnMap's data has no link.category, so the finder's own category "Finder" is used.
        assertEquals("Finder", found["link.category"])
        // The doubles 22.31 and 114.04 are expected in their plain string forms.
        assertEquals("22.31", found["lat"])
        assertEquals("114.04", found["long"])
    }
}
