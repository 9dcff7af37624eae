/*
 * Drives LoginViewModel, built on a SignInTestApplication joined to a ParkApiStandIn server
 * holding one account, through a failed and then a successful sign-in. The signIn extension starts
 * loginApi and polls apiStatus, idling the main looper, until a new Success or Error appears. The
 * test then checks the stored login state and token against each result.
 */
package com.evtetec.hkdlprofile.login.viewmodels

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.network.ApiStatus
import com.evtetec.hkdlprofile.profile.apimodels.ProfileLoginResponse
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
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
        app.join(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the first Success or Error that is not the status held before the call, polling for
     * up to 10 s. Throws AssertionError if no result arrives in time.
     */
    private fun LoginViewModel.signIn(username: String, password: String): ApiStatus<ProfileLoginResponse> {
        // The status held before this call, compared by identity below.
        val before = apiStatus.value
        loginApi(username, password)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper delivers LiveData updates posted from the sign-in's
            // background work.
            shadowOf(Looper.getMainLooper()).idle()
            val status = apiStatus.value
            // The identity check keeps a leftover result from counting: after the failed sign-in
            // apiStatus still holds that Error, and without it the second call would return the
            // old Error at once.
            if ((status is ApiStatus.Success || status is ApiStatus.Error) && status !== before) return status
            Thread.sleep(20)
        }
        throw AssertionError("no sign-in result")
    }

    @Test
    fun aWrongPasswordReportsAnErrorAndTheRightOneSignsIn() {
        // The view model reads the core manager from the application, so join must already have
        // run.
        val viewModel = LoginViewModel(app)

        val failed = viewModel.signIn("mickey@example.com", "wrong")
        assertTrue(failed is ApiStatus.Error)
        assertFalse(HKDLProfileUtils.isLoggedIn(app))

        val signedIn = viewModel.signIn("mickey@example.com", "Pass1234")
        assertTrue(signedIn is ApiStatus.Success)
        assertTrue(HKDLProfileUtils.isLoggedIn(app))
        // The token stored on the device is the one in the sign-in response.
        assertEquals((signedIn as ApiStatus.Success).data.accessToken, app.getLoginToken())
    }
}
