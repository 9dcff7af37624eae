/*
 * Uploads two GPS points for a signed-in guest through the full upload stack and reads back what
 * the server stored. upload builds a fresh client around GuestAuthorization for every call, so one
 * test can send the same points first without a token and then with one. The server's recorded
 * uploads are what the assertions inspect. The unauthorized attempt must run first: the later
 * single() proves that only the authorized upload was stored only if nothing was recorded before
 * it.
 */
package com.evtetec.wdpro.locationservices.location_regions

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpTransport
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.Request
import com.evtetec.wdpro.httpclient.Response
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.commons.models.Coordinates
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GPSPointTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIDTypeDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestIdentifierDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.GuestLocationsDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationRepositoryImpl
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.mapper.DTOToUploadSingleGuestGPSRequestMapper
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.model.UploadSingleGuestGPSLocationsRequestParams
import com.evtetec.wdpro.locationservices.location_regions.domain.common.Result
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource.UploadSingleGuestGPSLocationsUseCase
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClientImpl
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.LocationRegionsApi
import parkapi.ParkApiStandIn
import parkapi.signIn
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The upload job's GPS upload (UploadSingleGuestGPSLocationsUseCase over the location regions API
 * client on the app's HTTP client) against the location regions stand-in: the guest's points go out
 * only with the guest's authorization.
 */
@RunWith(RobolectricTestRunner::class)
class LocationUploadTest {

    /**
     * JUnit creates a new instance, and so a new server, for every test method, and tearDown stops
     * it after each one.
     */
    private val server = ParkApiStandIn.start(0)
    /**
     * Installs the location regions routes on the server. Its baseUrl feeds the client's
     * environment, and gpsUploads returns the bodies it accepted.
     */
    private val regions = LocationRegionsApi.install(server)

    @After
    fun tearDown() {
        server.stop()
    }

    /** The host's authorization: the guest's bearer token on each request (none when null). */
    private class GuestAuthorization(private val token: String?) : Interceptor {
        override fun intercept(request: Request<*>) {
            // The header is added only when a token was given. With null the request goes out with
            // no Authorization header at all, which is the refused case below.
            token?.let { request.putHeader("Authorization", "BEARER $it") }
        }
        override fun interceptResponse(responseStatusCode: Int) = false
        override fun intercept(response: Response<*>) {}
        override fun shouldRetryRequest() = false
    }

    /**
     * Returns whatever the use case's invoke returns, the Result the test checks; runBlocking
     * makes the suspending call synchronous.
     */
    private fun upload(token: String?, swid: String) = runBlocking {
        val environment = object : LocationRegionsEnvironment {
            override val locationServicesBaseUrl = regions.baseUrl()
        }
        // Built anew per call so each upload carries only its own token; DeviceTime is fixed to
        // UTC and the US locale.
        val client = LocationRegionsApiClientImpl(
            HttpApiClient.DefaultClient(HttpTransport()), environment, Decoder.GsonDecoder(), Encoder.GsonEncoder(),
            DeviceTime(Locale.US, TimeZone.getTimeZone("UTC")), GuestAuthorization(token), LocationServicesSDKClientVersion.V2
        )
        // Index i gives ids p0 and p1 and timestamps one second apart. For example, i = 1 gives
        // 1_700_000_000_000 + 1000 = 1_700_000_001_000 ms, the instant the last assertion expects
        // back in UTC with second precision.
        val points = listOf(22.31 to 114.04, 22.32 to 114.05).mapIndexed { i, (latitude, longitude) ->
            GPSPointDTO("p$i", swid, GuestIDTypeDTO.SWID, 5f, 10f, Coordinates(latitude, longitude), 0f,
                Date(1_700_000_000_000L + i * 1000), 1f, GPSPointTypeDTO.GPS, 3)
        }
        // The same guest id is given both in every point and in the request's guest identifier.
        UploadSingleGuestGPSLocationsUseCase(UploadSingleGuestGPSLocationRepositoryImpl(client, DTOToUploadSingleGuestGPSRequestMapper()))
            .invoke(UploadSingleGuestGPSLocationsRequestParams(GuestIdentifierDTO(swid, GuestIDTypeDTO.SWID), GuestLocationsDTO(points), SourceDTO.HKDL_PARK_APP))
    }

    @Test
    fun theGuestsPointsAreUploadedOnlyWithTheGuestsAuthorization() {
        val guest = server.signIn()
        val swid = guest.getString("swid")

        val refused = upload(token = null, swid = swid)
        assertTrue("without a token: $refused", refused is Result.Error)
        // A refused call must leave nothing stored on the server.
        assertTrue(regions.gpsUploads().isEmpty())

        val uploaded = upload(token = guest.getString("access_token"), swid = swid)
        // Both the use case's Result and the data inside it must report success.
        assertTrue("with the guest's token: $uploaded", uploaded is Result.Success && uploaded.data.isSuccess)
        // single() fails if the refused call was stored or if the upload was sent twice.
        val payload = regions.gpsUploads().single()
        assertEquals(swid, payload.getString("guestId"))
        // The enum SWID arrives on the wire as lowercase swid, and the source arrives as its enum
        // name.
        assertEquals("swid", payload.getString("guestIdType"))
        assertEquals("HKDL_PARK_APP", payload.getString("source"))
        val gps = payload.getJSONArray("gps")
        assertEquals(2, gps.length())
        // Index 1 is the second pair, so the points keep their order; the delta 0.0 demands an
        // exact double match.
        assertEquals(22.32, gps.getJSONObject(1).getJSONObject("coordinates").getDouble("latitude"), 0.0)
        assertEquals("2023-11-14T22:13:21Z", gps.getJSONObject(1).getString("eventTimestamp"))
    }
}
