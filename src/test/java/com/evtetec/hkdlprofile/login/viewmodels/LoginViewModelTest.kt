package com.evtetec.hkdlprofile.login.viewmodels

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository
import com.evtetec.hkdlcore.data.datasource.LocalAuthTokenDataSource
import com.evtetec.hkdlcore.data.datasource.LocalEnvironmentDataSource
import com.evtetec.hkdlcore.data.datasource.LocalFileDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPackageDataSource
import com.evtetec.hkdlcore.data.datasource.LocalPreferenceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteFileDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteMaintenanceDataSource
import com.evtetec.hkdlcore.data.datasource.RemoteStaticAssetsDataSource
import com.evtetec.hkdlcore.data.datasource.interceptor.UserAgentHeaderInterceptor
import com.evtetec.hkdlcore.data.repository.DataFileRepository
import com.evtetec.hkdlcore.data.repository.PreferenceRepository
import com.evtetec.hkdlcore.data.repository.StandardRemoteAssetsRepository
import com.evtetec.hkdlcore.di.HKDLCoreConfig
import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.HKDLCoreManager
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.domain.CommonResourceUseCase
import com.evtetec.hkdlcore.domain.DataResourceUseCase
import com.evtetec.hkdlcore.domain.MaintenanceUseCase
import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase
import com.evtetec.hkdlcore.domain.TranslationUseCase
import com.evtetec.hkdlcore.models.bases.LocalProperties
import com.evtetec.hkdlcore.networks.AuthTokenManager
import com.evtetec.hkdlcore.networks.ErrorMessageHelper
import com.evtetec.hkdlcore.networks.NetworkClient
import com.evtetec.hkdlcore.services.CommonResourceService
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.commons.settings.SecretConfig
import com.evtetec.wdpro.httpclient.HttpClient
import com.evtetec.wdpro.httpclient.HttpConnector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * The sign-in screen's job: LoginViewModel, joined to the core manager the way the application
 * hands it out, signs in against the sign-in stand-in and reports the outcome on apiStatus.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class LoginViewModelTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var app: SignInTestApplication

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        HkdlProfileApi.install(server).addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        app = ApplicationProvider.getApplicationContext()
        SecretConfig(app).fetch<SecretConfig>().selectedEnvironment = "stage"
        val env = object : HKDLCoreEnvironmentProvider {
            override fun getA2sClientSecret() = ""
            override fun getA2sClientId() = ""
            override fun getHKDLBaseUrl() = server.baseUrl().removeSuffix("/")
        }
        app.environment = env
        val client = NetworkClient(
            HttpClient(object : HttpConnector() {
                override fun openConnection(url: URL) = url.openConnection() as HttpURLConnection
            }),
            UserAgentHeaderInterceptor(LocalPackageDataSource(app)),
            ErrorMessageHelper(app)
        )
        val properties = LocalProperties(STAGE_A2S_CLIENT_ID = "stage-app", STAGE_A2S_CLIENT_SECRET = "s")
        val tokens = AuthTokenManager(LocalAuthTokenDataSource(), LocalEnvironmentDataSource(app), client, properties, env)
        val network = NetworkManager(client, tokens, env)
        val preferences = PreferenceRepository(LocalPreferenceDataSource(app))
        val files = LocalFileDataSource(app)
        val service = HKDLRetrofitManager(env, app, properties).commonResource().create(CommonResourceService::class.java)
        val dataFiles = DataFileRepository(app, RemoteFileDataSource(service), files, preferences)
        val resources = HKDLCommonResourceManager(network, app, env, HKDLCoreConfig(),
            DataResourceUseCase(app, dataFiles, preferences, files, network), TranslationUseCase(dataFiles),
            tokens, CommonResourceUseCase(network))
        val configs = object : HKDLConfigInfoRepository {
            override fun getHkdlConfig() = throw UnsupportedOperationException()
        }
        app.manager = HKDLCoreManager(resources, configs, MaintenanceUseCase(RemoteMaintenanceDataSource(network)),
            StandardRemoteAssetsUseCase(StandardRemoteAssetsRepository(RemoteStaticAssetsDataSource(network))))
    }

    @After
    fun tearDown() = server.stop()

    private fun LoginViewModel.signIn(username: String, password: String): ApiStatus<ProfileLoginResponse> {
        val before = apiStatus.value
        loginApi(username, password)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = apiStatus.value
            if ((status is ApiStatus.Success || status is ApiStatus.Error) && status !== before) return status
            Thread.sleep(20)
        }
        throw AssertionError("no sign-in result")
    }

    @Test
    fun aWrongPasswordReportsAnErrorAndTheRightOneSignsIn() {
        val viewModel = LoginViewModel(app)

        val failed = viewModel.signIn("mickey@example.com", "wrong")
        assertTrue(failed is ApiStatus.Error)
        assertFalse(HKDLProfileUtils.isLoggedIn(app))

        val signedIn = viewModel.signIn("mickey@example.com", "Pass1234")
        assertTrue(signedIn is ApiStatus.Success)
        assertTrue(HKDLProfileUtils.isLoggedIn(app))
        assertEquals((signedIn as ApiStatus.Success).data.accessToken, app.getLoginToken())
    }
}
