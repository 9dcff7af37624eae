package com.evtetec.wdpro.virtualqueue.core.manager

import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitor
import com.evtetec.wdpro.virtualqueue.regions.VirtualQueueRegions
import com.evtetec.wdpro.virtualqueue.service.VirtualQueueServiceApiImpl
import com.evtetec.wdpro.virtualqueue.service.model.MyDayResponseStatus
import com.evtetec.wdpro.virtualqueue.service.model.VirtualQueueEnvironment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import parkapi.VirtualQueueApi
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

/**
 * The virtual queue's manager over its service client on the app's HTTP client, against the
 * virtual-queue stand-in: a guest joins a queue with their party, sees the position on My Day and
 * leaves it; the service's refusals come back as failed events.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualQueueManagerTest {

    private val server = ParkApiStandIn.start(0)
    private val service = VirtualQueueApi.install(server)

    @After
    fun tearDown() = server.stop()

    private fun signIn(username: String): JSONObject {
        val connection = URL(server.baseUrl() + "authz/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("grant_type=password&username=$username".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** The manager as VQCommonModules builds it; the host's guest authentication carries [token]. */
    private fun manager(token: String?): VirtualQueueManager {
        val client = object : HttpApiClient(HttpTransport(), HttpApiClient.InterceptorFactory { emptyList() }, Decoder.GsonDecoder()) {
            override fun authenticationInterceptors(authentication: Authentication): List<Interceptor> =
                if (authentication == Authentication.GUEST && token != null) listOf(object : Interceptor {
                    override fun intercept(request: Request<*>) = request.putHeader("Authorization", "BEARER $token")
                    override fun interceptResponse(responseStatusCode: Int) = false
                    override fun intercept(response: Response<*>) {}
                    override fun shouldRetryRequest() = false
                }) else emptyList()
        }
        val environment = object : VirtualQueueEnvironment {
            override val virtualQueueServiceUrl = service.baseUrl()
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val monitor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DisneyLocationRegionsMonitor::class.java)) { _, _, _ -> null }
        val regions = VirtualQueueRegions(monitor as DisneyLocationRegionsMonitor, context, context.getSystemService(LocationManager::class.java))
        return VirtualQueueManagerImpl(VirtualQueueServiceApiImpl(client, environment), regions, CrashHelper())
    }

    @Test
    fun aGuestJoinsAQueueWithTheirPartySeesItOnMyDayAndLeavesIt() {
        val guest = signIn("guest")
        val swid = guest.getString("swid")
        service.addLinkedGuest(swid, "{friend}")
        service.addQueue("q-ride", "P1", "Ride")
        service.addQueue("q-show", "P2", "Show")
        val manager = manager(guest.getString("access_token"))
        val party = listOf(swid, "{friend}")

        val joined = manager.joinQueue("q-ride", party)
        assertTrue(joined.isSuccess)
        val position = joined.successResponse!!.positions.single()
        assertTrue(position.equals("q-ride", party.reversed()))

        val myDay = manager.getMyDay("P1")
        assertTrue(myDay.isSuccess)
        val day = myDay.payload!!
        assertEquals(MyDayResponseStatus.OK, day.responseStatus)
        assertEquals(listOf("q-ride"), day.queues.map { it.queueId })
        assertEquals("Ride", day.getQueueById(position.queueId)!!.name)
        assertEquals(party, day.guests.map { it.guestId })
        assertEquals(listOf("q-ride"), manager.getPositions().payload!!.positions.map { it.queueId })

        assertTrue(manager.leaveQueue("q-ride", party).isSuccess)
        assertTrue(manager.getPositions().payload!!.positions.isEmpty())
        assertFalse("no position left to leave", manager.leaveQueue("q-ride", party).isSuccess)
    }

    @Test
    fun aJoinIsRefusedForAClosedQueueAGuestOutsideThePartyOrAGuestAlreadyInTheQueue() {
        val guest = signIn("guest")
        val swid = guest.getString("swid")
        service.addQueue("q-ride", "P1", "Ride")
        service.addQueue("q-closed", "P1", "Closed")
        service.closeQueue("q-closed")
        val manager = manager(guest.getString("access_token"))

        val closed = manager.joinQueue("q-closed", listOf(swid))
        assertFalse(closed.isSuccess)
        assertNotNull(closed.errorResponse)
        assertFalse("a stranger is no party member", manager.joinQueue("q-ride", listOf(swid, "{stranger}")).isSuccess)
        assertTrue(manager.joinQueue("q-ride", listOf(swid)).isSuccess)
        assertFalse("already in the queue", manager.joinQueue("q-ride", listOf(swid)).isSuccess)
        assertEquals(1, manager.getPositions().payload!!.positions.size)

        val signedOut = manager(null).getMyDay(null)
        assertFalse(signedOut.isSuccess)
        assertNotNull(signedOut.throwable)
    }
}
