/*
 * Checks HealthCheckManager's stored answer, its expiry window and the card image chosen from it.
 * The manager gets a location monitor with no fix and a dashboard proxy that answers only
 * getCardModule, from the mutable `card` field. It also gets a map-configuration proxy that throws
 * on every call, and a guest authentication manager. Each test writes the answer and its expiry
 * straight into PrefsStore under "health_check_user_state" and "health_check_expiry", then reads
 * healthState or image ids. Every case is therefore set by stored prefs and the card, not by
 * calling the API.
 */
package app.analytics

import android.content.Context
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import app.di4.ResortListSource
import app.facility.data.DashboardSource
import app.glue.PrefsStore
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.MapConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.facility.model.DashboardCardModule
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.google.common.base.Optional
import facility.PreferencesClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.HealthCheckApiClient
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * The guest's health-check answer as the health pages and the dashboard's health card read it: the
 * answer lasts for the card's expiration hours, then it is forgotten on the next read and a new
 * window starts; a reset forgets both; the card image follows the answer, and off the property an
 * undecided guest sees the off-property image.
 */
@RunWith(RobolectricTestRunner::class)
class HealthCheckManagerTest {

    private lateinit var context: Context
    private lateinit var manager: HealthCheckManager
    /**
     * Returned by the dashboard proxy; null means there is no health card. Each test sets it
     * before reading.
     */
    private var card: DashboardCardModule? = null

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        val authenticationManager = guestAuthenticationManager(context, null)
        // No fix and never within bounds.
        val noLocation = object : LocationMonitor {
            override fun requestLocation(forceAccurate: Boolean) {}
            override fun getLocation(forceLookup: Boolean): Location? = null
            override fun isWithinBounds(bounds: app.glue.GeoBounds?) = false
        }
        // Only the health card is read; the dashboard's other documents play no part here.
        val dashboard = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DashboardSource::class.java)) { _, method, _ ->
            if (method.name == "getCardModule") card else throw UnsupportedOperationException(method.name)
        } as DashboardSource
        // Any call throws, so passing tests show that these reads never touch the map
        // configuration.
        val mapConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapConfiguration::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as MapConfiguration
        val apiClient = HealthCheckApiClient(object : app.display.HasCode {
            override fun getCode() = "health"
        }, PreferencesClient(null, null, authenticationManager), DateUtils())
        manager = HealthCheckManager(context, noLocation, mapConfiguration, dashboard, authenticationManager,
            Optional.absent<ResortListSource>(), apiClient)
    }

    /**
     * Only the expiration hours are set; "24" makes a 24-hour window.
     */
    private fun healthCard(expirationHours: String?) =
        DashboardCardModule(null, null, null, expirationHours, null, null, null, null, null, null, null)

    @Test
    fun anAnswerLastsForTheCardsHoursThenIsForgottenAndANewWindowStarts() {
        card = healthCard("24")
        // One hour is 3,600,000 ms.
        val hour = TimeUnit.HOURS.toMillis(1)

        PrefsStore.putString(context, "health_check_user_state", HealthState.USER_DENIED.name)
        PrefsStore.putLong(context, "health_check_expiry", System.currentTimeMillis() + hour)
        // With the expiry an hour ahead, the stored answer is returned unchanged.
        assertEquals(HealthState.USER_DENIED, manager.healthState)

        // With the expiry an hour past, the read returns UNKNOWN and stores a fresh expiry.
        val expired = System.currentTimeMillis() - hour
        PrefsStore.putLong(context, "health_check_expiry", expired)
        assertEquals(HealthState.UNKNOWN, manager.healthState)
        val window = PrefsStore.getLong(context, "health_check_expiry", 0) - System.currentTimeMillis()
        // The new expiry is about now plus 24 h; the lower bound of 23 h allows for time passing
        // between the write and this check.
        assertTrue("new window of 24 h, was $window ms", window in 23 * hour..24 * hour)
    }

    @Test
    fun aResetForgetsTheAnswerAndItsWindow() {
        // No card, so no window length is configured.
        card = null
        PrefsStore.putString(context, "health_check_user_state", HealthState.USER_CONFIRMED.name)
        PrefsStore.putLong(context, "health_check_expiry", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(5))

        manager.resetHealthState()

        // Without a health card no window is configured: the read stores none and the state stays.
        assertEquals(HealthState.UNKNOWN, manager.healthState)
        // Reading 0 rather than the -1 default shows the key holds 0 and was not removed.
        assertEquals(0L, PrefsStore.getLong(context, "health_check_expiry", -1))
    }

    @Test
    fun theCardImageFollowsTheAnswerAndOffPropertyOnlyWhileUndecided() {
        card = healthCard("24")
        // An expiry an hour ahead keeps each stored answer valid through these reads.
        PrefsStore.putLong(context, "health_check_expiry", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1))

        PrefsStore.putString(context, "health_check_user_state", HealthState.UNKNOWN.name)
        // While undecided, only the (true, false) arguments give the off-property image; (true,
        // true) and (false, false) both give the undecided one.
        assertEquals("offPropertyImage", manager.getHealthImageId(true, false))
        assertEquals("haventDecidedImage", manager.getHealthImageId(true, true))
        assertEquals("haventDecidedImage", manager.getHealthImageId(false, false))

        PrefsStore.putString(context, "health_check_user_state", HealthState.USER_CONFIRMED.name)
        // Once decided, the answer's own image wins even with the arguments that give the
        // off-property image.
        assertEquals("confirmedImage", manager.getHealthImageId(true, false))
        PrefsStore.putString(context, "health_check_user_state", HealthState.USER_DENIED.name)
        assertEquals("deniedImage", manager.getHealthImageId(true, false))
    }
}
