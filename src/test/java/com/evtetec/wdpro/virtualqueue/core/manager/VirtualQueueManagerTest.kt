/*
 * Builds the virtual queue manager over a real HTTP client aimed at a local park API server. The
 * test seeds that server with queues and positions, then checks what getMyDay and getPositions
 * return. Its CrashHelper records handled exceptions, so the failing case can compare them with
 * the events' throwables. JUnit builds one instance per test, so each test gets its own server,
 * which is stopped after the test.
 */
package com.evtetec.wdpro.virtualqueue.core.manager

import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitor
import com.evtetec.wdpro.virtualqueue.regions.VirtualQueueRegions
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApiImpl
import com.evtetec.wdpro.virtualqueue.service.model.MyDayResponseStatus
import com.evtetec.wdpro.virtualqueue.service.model.VirtualQueueEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import parkapi.signIn
import parkapi.VirtualQueueApi
import java.lang.reflect.Proxy

/**
 * The virtual queue's manager over its service client on the app's HTTP client, against the
 * virtual-queue stand-in: the guest's queues and positions, which the stand-in holds, come back for
 * My Day (one park, or every park) and for the positions the takeover page reads; a call the service
 * refuses comes back as a failed event and is reported to the crash helper.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualQueueManagerTest {

    private val server = ParkApiStandIn.start(0)
    private val service = VirtualQueueApi.install(server)
    private val reported = mutableListOf<Throwable>()

    @After
    fun tearDown() = server.stop()

    /** The manager as VQCommonModules builds it; the host's guest authentication carries [token]. */
    private fun manager(token: String?): VirtualQueueManager = virtualQueueManager(service, token, object : CrashHelper() {
        // Collects in call order, so the signed-out test can check that the My Day failure is
        // reported before the positions failure.
        override fun recordHandledException(throwable: Throwable) {
            reported += throwable
        }
    })

    @Test
    fun myDayAndThePositionsShowTheGuestsQueuesAndPositions() {
        val guest = server.signIn()
        val swid = guest.getString("swid")
        // The party lists the signed-in guest's swid first, then a second id. It is later compared
        // in reverse to show that matching ignores order.
        val party = listOf(swid, "{friend}")
        service.addQueue("q-ride", "P1", "Ride")
        service.addQueue("q-show", "P2", "Show")
        service.addPosition(swid, "q-ride", party, true)
        // Another guest's position in another park's queue; it must not appear in this guest's My
        // Day for P1.
        service.addPosition("{someone else}", "q-show", listOf("{someone else}"), false)
        val manager = manager(guest.getString("access_token"))

        val myDay = manager.getMyDay("P1")
        assertTrue(myDay.isSuccess)
        val day = myDay.payload!!
        assertEquals(MyDayResponseStatus.OK, day.responseStatus)
        assertEquals(listOf("q-ride"), day.queues.map { it.queueId })
        val position = day.positions.single()
        // equals takes a queue id and a guest id list, and the reversed party still matches.
        assertTrue(position.equals("q-ride", party.reversed()))
        assertEquals("Ride", day.getQueueById(position.queueId)!!.name)
        assertEquals(party, day.guests.map { it.guestId })
        // A null park returns the queues of every park, q-ride then q-show.
        assertEquals("without a park, every park's queues", listOf("q-ride", "q-show"), manager.getMyDay(null).payload!!.queues.map { it.queueId })

        val positions = manager.getPositions()
        assertTrue(positions.isSuccess)
        // Only the guest's own ride position was added as summoned (true), so single finds exactly
        // it.
        val summoned = positions.payload!!.positions.single { it.isSummoned }
        assertEquals("Ride", positions.payload!!.getQueueById(summoned.queueId)!!.name)
        assertTrue(reported.isEmpty())
    }

    @Test
    fun aSignedOutGuestsCallsFailAndAreReported() {
        // With no token, no Authorization header is added, so the service refuses both calls.
        val manager = manager(null)

        val myDay = manager.getMyDay("P1")
        assertFalse(myDay.isSuccess)
        val positions = manager.getPositions()
        assertFalse(positions.isSuccess)
        // Each failure's throwable reaches the crash helper, in the order the calls were made.
        assertEquals(listOf(myDay.throwable, positions.throwable), reported)
    }
}

/** The manager as VQCommonModules builds it, on the app's OAuth client at [service]; the host's guest authentication carries [token]. */
internal fun virtualQueueManager(service: VirtualQueueApi, token: String?, crashHelper: CrashHelper = CrashHelper()): VirtualQueueManager {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // For GUEST authentication with a token, the client adds an interceptor that puts a bearer
    // header on each request and never asks for a retry. For other authentication kinds, or a null
    // token, it adds none.
    val client = object : OAuthApiClient(guestAuthenticationManager(context, null), HttpApiClient.DefaultClient(HttpTransport())) {
        override fun authenticationInterceptors(authentication: Authentication): List<Interceptor> =
            if (authentication == Authentication.GUEST && token != null) listOf(object : Interceptor {
                override fun intercept(request: Request<*>) = request.putHeader("Authorization", "BEARER $token")
                override fun interceptResponse(responseStatusCode: Int) = false
                override fun intercept(response: Response<*>) {}
                override fun shouldRetryRequest() = false
            }) else emptyList()
    }
    val environment = object : VirtualQueueEnvironment {
        // Points the service at the local server's base URL.
        override val virtualQueueServiceUrl = service.baseUrl()
    }
    // A dynamic proxy of the regions monitor interface that returns null from every method call.
    val monitor = Proxy.newProxyInstance(VirtualQueueManagerTest::class.java.classLoader, arrayOf(DisneyLocationRegionsMonitor::class.java)) { _, _, _ -> null }
    val regions = VirtualQueueRegions(monitor as DisneyLocationRegionsMonitor, context, context.getSystemService(LocationManager::class.java))
    // Wires the service API, the regions and the crash helper into the manager implementation.
    return VirtualQueueManagerImpl(VirtualQueueServiceApiImpl(client, environment), regions, crashHelper)
}
