/*
 * setUp starts a new server for every test with 0 as its port and installs the core API on it. It
 * also keeps the token store handed to CoreNetwork, so assertions can read the stored token;
 * tearDown stops the server. Tests go through CommonResourceUseCase or call requestWithRetry
 * directly, covering token issue, expiry and retry, non-JSON error pages and per-domain
 * maintenance flags.
 */
package com.evtetec.hkdlcore.di.managers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.data.datasource.entity.AuthTokenExpiredError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.domain.CommonResourceUseCase
import com.evtetec.hkdlcore.domain.entity.MaintenanceDomain
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.NetworkClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn

/**
 * The core network chain (NetworkClient, AuthTokenManager, NetworkManager and what stands on it)
 * against the park API stand-in's HKDL core endpoints.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var api: HkdlCoreApi
    private lateinit var tokens: LocalAuthTokenDataSource
    private lateinit var networkManager: NetworkManager

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        api = HkdlCoreApi.install(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        tokens = LocalAuthTokenDataSource()
        networkManager = CoreNetwork(context, server, tokens).network
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun lastUpdateTimesComeWithATokenOfTheSelectedEnvironmentsClient() = runBlocking {
        // One registered config gives the last-update-time endpoint an answer to return.
        api.putConfig("/configs/poi", "[]", "2024-05-01T10:00:00.000Z")

        val times = CommonResourceUseCase(networkManager).getConfigLastUpdateTime()

        assertEquals(mapOf("/configs/poi" to "2024-05-01T10:00:00.000Z"), (times as APIResponse.Success).data)
        // clientOf maps the stored token back to the client it was issued for; stage-app follows
        // from the stage environment that CoreNetwork selects.
        assertEquals("stage-app", api.clientOf(tokens.authToken))
    }

    @Test
    fun anExpiredTokenIsReplacedAndTheRequestSentOnceMore() = runBlocking {
        api.putConfig("/configs/poi", "[]", "2024-05-01T10:00:00.000Z")
        CommonResourceUseCase(networkManager).getConfigLastUpdateTime()
        // Kept to show that the retry stores a different token.
        val first = tokens.authToken
        // After revoking, the next authorized request is refused, which starts the retry.
        api.revokeTokens()

        val retried = CommonResourceUseCase(networkManager).getConfigLastUpdateTime()

        assertTrue(retried is APIResponse.Success)
        // A changed stored token shows the retry fetched a new one before sending again.
        assertNotEquals(first, tokens.authToken)

        api.revokeTokens()
        // totalRetryNumber 0 allows no resend, so the revoked token surfaces as
        // AuthTokenExpiredError.
        val noRetryLeft = networkManager.requestWithRetry(
            domain = NetworkDomain.UDS_SVC, endPoint = "/last-update-time/", httpMethod = HTTPMethod.GET,
            responseType = Any::class.java, subTypes = Any::class.java, withAuthorizationToken = true,
            totalRetryNumber = 0
        )
        assertTrue((noRetryLeft as HttpResult.Failure).exception is AuthTokenExpiredError)
    }

    @Test
    fun anErrorPageThatIsNoJsonIsAFailedResult() = runBlocking {
        // Registered straight on the server: a 502 status with an HTML body that cannot be parsed
        // as JSON.
        server.route("GET", "/uds/orders/") { ParkApiStandIn.Answer(502, "<html>Bad Gateway</html>") }

        val result = networkManager.requestWithRetry(
            domain = NetworkDomain.UDS, endPoint = "/orders/", httpMethod = HTTPMethod.GET,
            responseType = Any::class.java, subTypes = Any::class.java
        )

        // Neither the status nor the body throws; the call returns a Failure.
        assertTrue(result is HttpResult.Failure)
    }

    @Test
    fun maintenanceIsTheDomainsFlagAndNullWhenItCannotBeRead() = runBlocking {
        api.setMaintenance("commerce", true)
        api.setMaintenance("profile", false)
        // No flag is set for AR, so it cannot be read and getMaintenance returns null.
        val maintenance = RemoteMaintenanceDataSource(networkManager)

        assertEquals(true, maintenance.getMaintenance(MaintenanceDomain.COMMERCE))
        assertEquals(false, maintenance.getMaintenance(MaintenanceDomain.PROFILE))
        assertNull(maintenance.getMaintenance(MaintenanceDomain.AR))
    }
}
