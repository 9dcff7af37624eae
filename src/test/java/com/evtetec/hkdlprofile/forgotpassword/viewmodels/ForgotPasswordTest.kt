package com.evtetec.hkdlprofile.forgotpassword.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.login.apimodels.LoginRequest
import com.evtetec.hkdlprofile.network.ApiStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The forgot-password job through its three screens' view models: find the account, enter the
 * code that was sent, set a new password; then the new password signs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ForgotPasswordTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var profileApi: HkdlProfileApi
    private lateinit var app: SignInTestApplication

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        profileApi = HkdlProfileApi.install(server)
        profileApi.addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        app = ApplicationProvider.getApplicationContext()
        app.join(server)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T> LiveData<ApiStatus<T>>.resultOf(call: () -> Unit): ApiStatus<T> {
        val before = value
        call()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = value
            if ((status is ApiStatus.Success || status is ApiStatus.Error) && status !== before) return status
            Thread.sleep(20)
        }
        throw AssertionError("no result")
    }

    private fun signsIn(password: String) = runBlocking {
        runCatching { RemoteLoginDataSource(app.network).login(LoginRequest("mickey@example.com", password)) }.isSuccess
    }

    @Test
    fun theSentCodeLetsANewPasswordBeSetAndAWrongCodeIsRefused() {
        val find = ForgotPasswordViewModel(app).apply { userInput = "mickey@example.com" }
        val found = find.requestApiStatus.resultOf { find.forgetPasswordAssert() } as ApiStatus.Success

        val verify = ForgotPasswordVerifyViewModel(app).apply {
            userInput = "mickey@example.com"
            signedIdentity = found.data.assertion
        }
        val code = profileApi.lastCode("mickey@example.com")
        verify.otp = if (code == "000000") "111111" else "000000"
        val refused = verify.verifyApiStatus.resultOf { verify.forgetPasswordVerifyOtp() }
        assertEquals("the code does not match", (refused as ApiStatus.Error).message)

        verify.otp = code
        val verified = verify.verifyApiStatus.resultOf { verify.forgetPasswordVerifyOtp() } as ApiStatus.Success

        val reset = ForgotPasswordResetViewModel(app).apply {
            token = verified.data.assertion
            password = "NewPass12"
        }
        assertTrue(reset.apiStatus.resultOf { reset.resetPassword() } is ApiStatus.Success)
        assertTrue(signsIn("NewPass12"))
        assertTrue(!signsIn("Pass1234"))
    }
}
