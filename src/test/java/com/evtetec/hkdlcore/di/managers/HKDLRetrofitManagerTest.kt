package com.evtetec.hkdlcore.di.managers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.models.requests.UDSAuthTokenRequest
import com.evtetec.wdpro.commons.settings.SecretConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The UDS token request carries the client credentials of the environment that the settings
 * select: the stage and production families by name, any other name the latest credentials.
 */
@RunWith(RobolectricTestRunner::class)
class HKDLRetrofitManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = HKDLRetrofitManager(
        object : HKDLCoreEnvironmentProvider {
            override fun getA2sClientSecret() = ""
            override fun getA2sClientId() = ""
            override fun getHKDLBaseUrl() = "http://localhost"
        },
        context,
        LocalProperties(PROD_A2S_CLIENT_ID = "prod-app", PROD_A2S_CLIENT_SECRET = "p",
            STAGE_A2S_CLIENT_ID = "stage-app", STAGE_A2S_CLIENT_SECRET = "s", LATEST_A2S_CLIENT_ID = "latest-app")
    )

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
}
