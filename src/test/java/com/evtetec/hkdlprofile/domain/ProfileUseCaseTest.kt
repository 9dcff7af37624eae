package com.evtetec.hkdlprofile.domain

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource
import com.evtetec.hkdlcore.data.datasource.LocalEnvironmentDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPackageDataSource
import com.evtetec.hkdlcore.data.datasource.interceptor.UserAgentHeaderInterceptor
import com.evtetec.hkdlcore.di.HKDLCoreComponent
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreComponentProvider
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.ErrorMessageHelper
import com.evtetec.hkdlcore.networks.NetworkClient
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.httpclient.HttpClient
import com.evtetec.wdpro.httpclient.HttpConnector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn
import java.net.HttpURLConnection
import java.net.URL

/** The application's core component as far as the profile reads it: the environment's base URL, the core manager. */
class SignInTestApplication : Application(), HKDLCoreComponentProvider {
    lateinit var environment: HKDLCoreEnvironmentProvider
    lateinit var manager: com.evtetec.hkdlcore.di.managers.HKDLCoreManager

    override fun getHKDLCoreComponent(): HKDLCoreComponent = object : HKDLCoreComponent {
        override fun hkdlCoreEnvironment() = environment
        override fun manager() = manager
        override fun config() = com.evtetec.hkdlcore.di.HKDLCoreConfig()
        override fun inject(viewHolder: com.evtetec.hkdlcore.views.bases.HKDLViewHolder) = Unit
        override fun inject(emailMobileTextField: com.evtetec.hkdlcore.views.components.EmailMobileTextField) = Unit
    }
}

/**
 * Sign-in as LoginViewModel joins it (ProfileUseCase over the remote login and dashboard sources
 * and the core NetworkManager) against the park API stand-in's sign-in endpoints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ProfileUseCaseTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var profileApi: HkdlProfileApi
    private lateinit var context: Context
    private lateinit var useCase: ProfileUseCase

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        profileApi = HkdlProfileApi.install(server)
        HkdlCoreApi.install(server)
        context = ApplicationProvider.getApplicationContext()
        SecretConfig(context).fetch<SecretConfig>().selectedEnvironment = "stage"
        val env = object : HKDLCoreEnvironmentProvider {
            override fun getA2sClientSecret() = ""
            override fun getA2sClientId() = ""
            override fun getHKDLBaseUrl() = server.baseUrl().removeSuffix("/")
        }
        (context as SignInTestApplication).environment = env
        val client = NetworkClient(
            HttpClient(object : HttpConnector() {
                override fun openConnection(url: URL) = url.openConnection() as HttpURLConnection
            }),
            UserAgentHeaderInterceptor(LocalPackageDataSource(context)),
            ErrorMessageHelper(context)
        )
        val properties = LocalProperties(STAGE_A2S_CLIENT_ID = "stage-app", STAGE_A2S_CLIENT_SECRET = "s",
            LATEST_A2S_CLIENT_ID = "latest-app", LATEST_A2S_CLIENT_SECRET = "l")
        val tokens = AuthTokenManager(LocalAuthTokenDataSource(), LocalEnvironmentDataSource(context), client, properties, env)
        val networkManager = NetworkManager(client, tokens, env)
        useCase = ProfileUseCase(context, RemoteLoginDataSource(networkManager),
            RemoteDashboardDataSource(networkManager), RemoteCollectableDataSource(networkManager))
        profileApi.addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signInKeepsTheSessionAndTheProfileUntilSignOut() = runBlocking {
        assertFalse(HKDLProfileUtils.isLoggedIn(context))

        val login = useCase.login("mickey@example.com", "Pass1234")
        useCase.dashboard(login.accessToken)

        assertTrue(HKDLProfileUtils.isLoggedIn(context))
        assertEquals(login.accessToken, context.getLoginToken())
        assertEquals("Mickey", HKDLProfileUtils.getHKDLUserProfileObj(context).firstname)

        HKDLProfileUtils.signOut(context, null)
        assertFalse(HKDLProfileUtils.isLoggedIn(context))
        assertEquals("", context.getLoginToken())
    }

    @Test
    fun aWrongPasswordOrAnEndedSessionFails() = runBlocking {
        assertTrue(runCatching { useCase.login("mickey@example.com", "wrong") }.isFailure)
        assertFalse(HKDLProfileUtils.isLoggedIn(context))

        val login = useCase.login("mickey@example.com", "Pass1234")
        profileApi.endSessions()
        assertTrue(runCatching { useCase.dashboard(login.accessToken) }.isFailure)
    }
}
