/*
 * Sends the FDS eligibility requests through the MA controllers to a local server and checks the
 * recorded calls. configuration wires each controller to the server with an interceptor that adds
 * nothing. Every header seen therefore comes from the MA header provider or, when asked, the
 * Akamai setting. answer sets the response and records each GET under /api/ in calls. A test must
 * call answer before executing a controller, and each test expects exactly one recorded call.
 */
package com.evtetec.wdpro.ma.das.services.client

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpException
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.ma.das.services.client.eligibility.GetGuestsEligibilityController
import com.evtetec.wdpro.ma.das.services.client.eligibility.GetGuestsEligibilityPayload
import com.evtetec.wdpro.ma.das.services.client.eligibility.GetUserEligibilityController
import com.evtetec.wdpro.ma.das.services.client.eligibility.GetUserEligibilityPayload
import com.evtetec.wdpro.ma.das.services.environments.FdsEnvironment
import com.evtetec.wdpro.ma.das.services.environments.toMAServiceEnvironment
import com.evtetec.wdpro.ma.services.commons.DeviceTime
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.ma.services.di.AuthInterceptorProvider
import com.evtetec.wdpro.ma.services.di.MAVASSimpleHeaderProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.ParkApiStandIn
import java.util.Locale
import java.util.TimeZone

/**
 * The FDS eligibility requests as the MA controllers build them on the app's HTTP client: the path
 * with the encoded guest id, the MA headers of the signed-in guest, the Akamai header only when the
 * configuration asks for it, the guest ids as one comma-separated parameter, and an error status
 * thrown to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class FdsEligibilityRequestTest {

    private val server = ParkApiStandIn.start(0)
    private val calls = mutableListOf<ParkApiStandIn.Call>()

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A route under /api/ also matches the deeper /api/v1 paths the controllers use, as the
     * recorded paths show.
     */
    private fun answer(status: Int, body: String) {
        server.route("GET", "/api/") { call -> calls.add(call); ParkApiStandIn.Answer(status, body) }
    }

    private fun configuration(swid: String): ControllerConfiguration {
        val environment = object : FdsEnvironment {
            override val fdsVasBaseUrl = server.baseUrl()
        }
        // The interceptor leaves requests untouched, so no authorization header is added.
        val noAuthorization = object : AuthInterceptorProvider {
            override val interceptor = object : Interceptor {
                override fun intercept(request: Request<*>) {}
                override fun interceptResponse(responseStatusCode: Int) = false
                override fun intercept(response: Response<*>) {}
                override fun shouldRetryRequest() = false
            }
        }
        // The last lambda supplies the guest id that appears as x-user-id.
        return ControllerConfiguration(
            environment.toMAServiceEnvironment(), HttpApiClient.DefaultClient(HttpTransport()),
            Decoder.GsonDecoder(), Encoder.GsonEncoder(), DeviceTime(Locale.US, TimeZone.getTimeZone("UTC")),
            noAuthorization, MAVASSimpleHeaderProvider("EA_ANDROID_UI", "1.0", { swid })
        )
    }

    @Test
    fun theUserEligibilityIsAskedForTheSignedInGuestWithTheMaHeaders() {
        answer(200, """{"eligible":true,"parkId":"P1"}""")

        val response = GetUserEligibilityController(configuration("{SW ID}"))
            .execute(GetUserEligibilityPayload(GetUserEligibilityPayload.PathParameters("{SW ID}")))

        assertEquals(true, response.payload.eligible)
        assertEquals("P1", response.payload.parkId)
        val call = calls.single()
        // The guest id {SW ID} is encoded into the path: each brace becomes %7B or %7D and the
        // space becomes +.
        assertEquals("/api/v1/users/%7BSW+ID%7D/eligibility", call.path)
        assertEquals("{SW ID}", call.headers["x-user-id"])
        assertEquals("EA_ANDROID_UI", call.headers["x-client-id"])
        assertEquals("1.0", call.headers["x-client-version"])
        // A correlation id must be present, though its value is not checked.
        assertFalse(call.headers["x-correlation-id"].isNullOrEmpty())
        assertFalse(call.headers["pragma"].orEmpty().contains("akamai"))
    }

    @Test
    fun theGuestsEligibilitySendsTheGuestIdsAndTheAkamaiHeaderWhenAsked() {
        answer(200, """{"eligibility":[]}""")

        GetGuestsEligibilityController(configuration("g1").withAkamaiHeaders()).execute(
            GetGuestsEligibilityPayload(GetGuestsEligibilityPayload.QueryParameters(listOf("g1", "g2"), "g1", "E1", "P1"))
        )

        val call = calls.single()
        assertEquals("/api/v1/eligibility", call.path)
        // The list g1, g2 is joined with a comma into one guestIds value; the other three fields
        // are separate parameters.
        assertEquals(mapOf("guestIds" to "g1,g2", "primaryGuestId" to "g1", "experienceId" to "E1", "parkId" to "P1"), call.query)
        assertTrue(call.headers["pragma"].orEmpty().contains("akamai-x-cache-on"))
    }

    @Test
    fun anErrorStatusIsThrownToTheCaller() {
        answer(503, """{"error":"unavailable"}""")

        try {
            GetUserEligibilityController(configuration("g1"))
                .execute(GetUserEligibilityPayload(GetUserEligibilityPayload.PathParameters("g1")))
            // fail throws AssertionError, which the catch below does not take, so a returned
            // response still fails the test.
            fail("a 503 answer must not give a response")
        } catch (e: HttpException) {
            // The exception carries the server's 503 status.
            assertEquals(503, e.statusCode())
        }
    }
}
