/*
 * Opens ProfileQrCodeActivity for a guest who signed in during setUp, after the server has ended
 * every session. It waits, idling the main looper, until the screen starts another activity. It
 * then checks that the started activity is SignInActivity with login channel "profile" and that
 * the guest is no longer logged in.
 */
package com.evtetec.hkdlprofile.profile.views

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.domain.ProfileUseCase
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn

/**
 * The profile QR code screen as the profile page's openQrCode message opens it: for a signed-in
 * guest it shows the QR code of the guest's My Disney id, at the size the screen asks for, and the id
 * under it; a session that the service has ended signs the guest out and opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ProfileQrCodeActivityTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var profileApi: HkdlProfileApi
    /**
     * Fetched when the test class is built, which Robolectric does once per test, so each test
     * gets a fresh application.
     */
    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        profileApi = HkdlProfileApi.install(server)
        profileApi.addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        app.join(server)
        // Signs in before every test, so the screen opens for a signed-in guest; runBlocking
        // because login suspends.
        runBlocking {
            ProfileUseCase(app, RemoteLoginDataSource(app.network), RemoteDashboardDataSource(app.network),
                RemoteCollectableDataSource(app.network)).login("mickey@example.com", "Pass1234")
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun open(): ProfileQrCodeActivity {
        // An explicit intent with no extras.
        val controller = Robolectric.buildActivity(ProfileQrCodeActivity::class.java, Intent(app, ProfileQrCodeActivity::class.java))
        // The theme is set on the not-yet-created activity, so onCreate inflates its views with
        // AppCompat.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Polls for up to 10 s without failing on timeout; the assertions that follow catch a result
     * that never came.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anEndedSessionSignsTheGuestOutAndOpensTheSignIn() {
        // Sessions end before the screen opens, so its first request with the stored token is
        // rejected.
        profileApi.endSessions()
        val screen = open()

        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // Reading nextStartedActivity takes the intent off the queue that peekNextStartedActivity
        // looked at.
        val signIn = shadowOf(screen).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component?.className)
        // The sign-in screen is started with "profile" as its login channel.
        assertEquals("profile", signIn.getStringExtra("KEY_LOGIN_CHANNEL"))
        assertFalse(HKDLProfileUtils.isLoggedIn(app))
    }
}
