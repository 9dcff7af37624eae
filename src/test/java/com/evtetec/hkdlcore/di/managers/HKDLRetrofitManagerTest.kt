package com.evtetec.hkdlcore.di.managers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.models.requests.UDSAuthTokenRequest
import com.evtetec.hkdlcore.services.CommonResourceService
import com.evtetec.wdpro.commons.settings.SecretConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.HkdlCoreApi
import parkapi.ParkApiStandIn

/**
 * The UDS token request carries the client credentials of the environment that the settings
 * select: the stage and production families by name, any other name the latest credentials; the UDS clients
 * (the common resources, profile and AR APIs) sign their calls with a token that UDSService got for that client.
 */
@RunWith(RobolectricTestRunner::class)
class HKDLRetrofitManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun managerOn(baseUrl: String) = HKDLRetrofitManager(
        object : HKDLCoreEnvironmentProvider {
            override fun getA2sClientSecret() = ""
            override fun getA2sClientId() = ""
            override fun getHKDLBaseUrl() = baseUrl
        },
        context,
        LocalProperties(PROD_A2S_CLIENT_ID = "prod-app", PROD_A2S_CLIENT_SECRET = "p",
            STAGE_A2S_CLIENT_ID = "stage-app", STAGE_A2S_CLIENT_SECRET = "s", LATEST_A2S_CLIENT_ID = "latest-app")
    )
    private val manager = managerOn("http://localhost")

    private fun requestFor(environment: String): UDSAuthTokenRequest {
        SecretConfig(context).fetch<SecretConfig>().selectedEnvironment = environment
        return manager.getUDSAuthTokenRequestForEnvironment()
    }

    @Test
    fun credentialsFollowTheSelectedEnvironment() {
        assertEquals(UDSAuthTokenRequest("stage-app", "s"), requestFor("stage.mobile"))
        assertEquals(UDSAuthTokenRequest("prod-app", "p"), requestFor("Braze-prod-test"))
        assertEquals(UDSAuthTokenRequest("prod-app", "p"), requestFor("production"))
        // any other name takes the latest credentials; a missing secret is sent empty
        assertEquals(UDSAuthTokenRequest("latest-app", ""), requestFor("qa"))
    }

    @Test
    fun udsCallsAreSignedWithATokenGivenToTheSelectedEnvironmentsClient() = runBlocking {
        val server = ParkApiStandIn.start(0)
        try {
            val api = HkdlCoreApi.install(server)
            api.putConfig("/configs/poi", "[]", "2024-05-01T10:00:00.000Z")
            SecretConfig(context).fetch<SecretConfig>().selectedEnvironment = "stage"
            HKDLRetrofitManager.udsToken = null

            val times = managerOn(server.baseUrl().removeSuffix("/")).commonResource()
                .create(CommonResourceService::class.java).getConfigLastUpdateTime()

            assertEquals(mapOf("/configs/poi" to "2024-05-01T10:00:00.000Z"), times.body()?.data)
            assertEquals("stage-app", api.clientOf(HKDLRetrofitManager.udsToken))
        } finally {
            server.stop()
        }
    }
}
