/*
 * Runs the pass services over real HTTP against a ParkApiStandIn server with DigitalPassApi
 * installed. Each test seeds passes for a guest, calls the service and checks both the returned
 * Result and the pass state the server now holds. Two client paths are built. service uses
 * MmdpApiClientImpl over the plain HttpApiClient and receives the authentication manager directly.
 * eligibility goes through an OAuthApiClient over the same manager, so it sends the guest token
 * that a test sets after logging in.
 */
package com.evtetec.wdpro.mmdp.data.endpoints

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.tracking.CrashHelper
import com.evtetec.wdpro.httpclient.AuthenticationAnalyticsHelper
import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.DefaultModelValidator
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.HttpException
import com.evtetec.wdpro.httpclient.OAuthApiClient
import com.evtetec.wdpro.httpclient.OkHttpClientAdapter
import com.evtetec.wdpro.httpclient.authentication.AuthConfig
import com.evtetec.wdpro.httpclient.authentication.AuthEnvironment
import com.evtetec.wdpro.httpclient.authentication.AuthenticationApiClient
import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.httpclient.authentication.SharedPrefUserDataStorage
import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpDigitalPassInformationToPassBodyRequestMapper
import com.evtetec.wdpro.mmdp.data.endpoints.mappers.MmdpPassInfoToDigitalPassInformationMapper
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpDigitalPassInformation
import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail
import com.evtetec.wdpro.mmdp.services.MmdpApiClientImpl
import com.evtetec.wdpro.mmdp.services.MmdpEnvironment
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse
import com.squareup.okhttp.OkHttpClient
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parkapi.DigitalPassApi
import parkapi.ParkApiStandIn

/**
 * The guest's digital passes through the app's pass client (MmdpApiClientImpl on the HTTP client)
 * against the digital pass stand-in: which passes are shown and which are reported as errors,
 * which passes are saved to the wallet, how a failed answer is handed on, and the guest's
 * eligibility (MmdpUppEnrollmentInformationService), which names the guest by its token alone.
 */
@RunWith(RobolectricTestRunner::class)
class MmdpUppGuestDigitalPassInformationServiceTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var passes: DigitalPassApi
    private lateinit var service: MmdpUppGuestDigitalPassInformationService
    private lateinit var eligibility: MmdpUppEnrollmentInformationService
    private lateinit var httpApiClient: HttpApiClient
    private lateinit var authenticationManager: AuthenticationManager
    /**
     * Returned by the authentication data provider as the signed-in swid; a null would make the
     * provider report signed out, and one test replaces it before calling.
     */
    private var swid: String? = GUEST

    @Before
    fun setUp() {
        // A new server with an empty pass store is started for each test and stopped in tearDown,
        // so no pass carries over between tests.
        server = ParkApiStandIn.start(0)
        passes = DigitalPassApi.install(server)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The interceptor factory returns an empty list, so requests go out without added
        // interceptors; responses are decoded with Gson and the default model validator.
        httpApiClient = HttpApiClient(OkHttpClientAdapter(OkHttpClient()), HttpApiClient.InterceptorFactory { emptyList() },
            Decoder.GsonDecoder(DefaultModelValidator()))
        val environment = object : MmdpEnvironment {
            // Both service URLs are getters on the server's base URL, so every path of the pass
            // client reaches the same server.
            override val mmdpServiceUrl get() = server.baseUrl()
            override val mmdpOrchestrationServicesUrl get() = server.baseUrl()
        }
        val authEnvironment = object : AuthEnvironment {
            // The authorization service sits under "authz/" on the same server, which the
            // eligibility test also posts to directly.
            override fun getAuthzServiceUrl() = server.baseUrl() + "authz/"
            override fun getAuthzClientId() = "HKDL-APP"
        }
        val listener = object : AuthenticatorListener {
            override fun showSignIn() {}
            override fun onNewUserData() {}
        }
        // Reports signed in while swid is non-null and offers no JWT.
        val signedIn = object : AuthenticationDataProvider {
            override fun isUserLoggedIn() = swid != null
            override fun provideUserSwid() = swid
            override fun provideAuthZJwtToken(): String? = null
        }
        val analytics = AuthenticationAnalyticsHelper(CrashHelper())
        val accountManager = DisneyAccountManager(context, AuthConfig(), listener, analytics, SharedPrefUserDataStorage(context))
        authenticationManager = AuthenticationManager(context, accountManager, authEnvironment,
            AuthenticationApiClient(httpApiClient, authEnvironment, AuthConfig()), listener, signedIn, null, analytics)
        // The details service gets the authentication manager and one mapper for each direction:
        // pass info to domain model, domain model to request body.
        service = MmdpUppGuestDigitalPassInformationService(MmdpApiClientImpl(httpApiClient, environment),
            authenticationManager, MmdpPassInfoToDigitalPassInformationMapper(), MmdpDigitalPassInformationToPassBodyRequestMapper())
        // as app.di.DigitalPassModule joins the pass client: over an OAuthApiClient
        eligibility = MmdpUppEnrollmentInformationService(MmdpApiClientImpl(OAuthApiClient(authenticationManager, httpApiClient), environment))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Fetches the details for GUEST; a Failure result fails the cast, so every test using this
     * helper also requires a successful answer.
     */
    private fun detail(): MmdpGuestPassesDetail =
        (runBlocking { service.getGuestPassesDetails(listOf(GUEST)) } as Result.Success).data

    @Test
    fun passesThatCannotBeShownAreReportedAsErrorsAndTheOthersShown() {
        passes.addPass(GUEST, "P1", "Ann", "Lee", "active", "provisioned", "castle")
        passes.addPass(GUEST, "P2", "Bob", "", "active", "new", null)

        val detail = detail()

        assertEquals(listOf("P1"), detail.guestPasses.map { it.passId })
        assertTrue(detail.guestPasses[0].isActivePass)
        assertEquals("castle", detail.guestPasses[0].themeId)
        assertEquals(listOf("P2"), detail.passErrors.map { it.passId })
        assertEquals("Bob ", detail.passErrors[0].guestName)
    }

    @Test
    fun savingProvisionsOnlyThePassesWithATheme() {
        passes.addPass(GUEST, "P1", "Ann", "Lee", "active", "new", null)
        passes.addPass(GUEST, "P2", "Cy", "Lee", "active", "new", null)
        val chosen = detail().guestPasses.map { if (it.passId == "P1") it.copy(themeId = "castle") else it }

        val saved = runBlocking { service.savePasses(chosen) }

        assertTrue((saved as Result.Success).data.startsWith(server.baseUrl() + "passes/save/"))
        assertEquals("provisioned", passes.provStatusOf("P1"))
        assertEquals("castle", passes.themeOf("P1"))
        assertEquals("new", passes.provStatusOf("P2"))
    }

    @Test
    fun themeChangeIsSentForThePassesThatHaveOne() {
        passes.addPass(GUEST, "P1", "Ann", "Lee", "active", "provisioned", "castle")
        val changed: List<MmdpDigitalPassInformation> = detail().guestPasses.map { it.copy(themeId = "lagoon") }

        assertEquals(Result.Success(Unit), runBlocking { service.updatePassTheme(changed) })
        assertEquals("lagoon", passes.themeOf("P1"))
    }

    @Test
    fun eligibilityIsAskedWithTheSignedInGuestsToken() {
        // Logs in with a password grant as a URL-encoded body to "authz/token" and reads
        // access_token and swid from the JSON answer.
        val login = JSONObject(httpApiClient.post(server.baseUrl() + "authz/", String::class.java).appendEncodedPath("token")
            .setUrlEncodedContentType().withBody(mapOf("grant_type" to "password", "username" to "ana"))
            .withResponseDecoder(Decoder.JsonDecoder()).execute().payload)
        // Stores the access token as the guest token, which the OAuth client path uses for the
        // eligibility call.
        authenticationManager.setAuthToken(AuthenticationManager.GUEST_TOKEN, login.getString("access_token"))
        // The pass is seeded under the swid the server handed out, so the eligibility call finds
        // it by the token's guest alone.
        passes.addPass(login.getString("swid"), "P1", "Ana", "Lee", "active", "provisioned", "castle")

        assertEquals(Result.Success(MmdpEligibilityResponse(true, true)), runBlocking { eligibility(listOf(login.getString("swid"))) })
    }

    @Test
    fun anUnsuccessfulAnswerIsAFailureWithItsStatus() {
        swid = "{UNKNOWN}"

        val result = runBlocking { service.getGuestPassesDetails(listOf("{UNKNOWN}")) }

        assertEquals(404, ((result as Result.Failure).exception as HttpException).statusCode)
    }

    /**
     * GUEST owns the seeded passes and is the default signed-in swid.
     */
    private companion object {
        const val GUEST = "{G1}"
    }
}
