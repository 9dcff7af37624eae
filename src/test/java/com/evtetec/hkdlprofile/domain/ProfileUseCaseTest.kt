/*
 * Runs ProfileUseCase's login and dashboard calls against a ParkApiStandIn server holding one
 * account, and checks what HKDLProfileUtils reads back from the device's stored session. setUp
 * starts the server, installs the profile and core APIs, joins the application's network to it and
 * builds the use case over that network. One test signs in, reads the dashboard, then signs out;
 * the other checks that a wrong password and an ended session both fail.
 */
package com.evtetec.hkdlprofile.domain

import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource
import com.evtetec.hkdlprofile.extension.getLoginToken
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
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

/**
 * Sign-in as LoginViewModel joins it (ProfileUseCase over the remote login and dashboard sources
 * and the core NetworkManager) against the park API stand-in's sign-in endpoints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class ProfileUseCaseTest {

    private lateinit var server: ParkApiStandIn
    private lateinit var profileApi: HkdlProfileApi
    private lateinit var context: SignInTestApplication
    private lateinit var useCase: ProfileUseCase

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        profileApi = HkdlProfileApi.install(server)
        HkdlCoreApi.install(server)
        context = ApplicationProvider.getApplicationContext()
        // join must run first: context.network is lateinit and set only there.
        context.join(server)
        val networkManager = context.network
        useCase = ProfileUseCase(context, RemoteLoginDataSource(networkManager),
            RemoteDashboardDataSource(networkManager), RemoteCollectableDataSource(networkManager))
        // Accounts live on the server, so adding one after the use case is built still counts for
        // every later call.
        profileApi.addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signInKeepsTheSessionAndTheProfileUntilSignOut() = runBlocking {
        // Each test starts with a new application and no stored session.
        assertFalse(HKDLProfileUtils.isLoggedIn(context))

        val login = useCase.login("mickey@example.com", "Pass1234")
        // The profile read below comes after this dashboard call with the session's own token.
        useCase.dashboard(login.accessToken)

        assertTrue(HKDLProfileUtils.isLoggedIn(context))
        assertEquals(login.accessToken, context.getLoginToken())
        assertEquals("Mickey", HKDLProfileUtils.getHKDLUserProfileObj(context).firstname)

        // Signing out clears both the logged-in state and the stored token.
        HKDLProfileUtils.signOut(context, null)
        assertFalse(HKDLProfileUtils.isLoggedIn(context))
        assertEquals("", context.getLoginToken())
    }

    @Test
    fun aWrongPasswordOrAnEndedSessionFails() = runBlocking {
        // A rejected sign-in stores no session.
        assertTrue(runCatching { useCase.login("mickey@example.com", "wrong") }.isFailure)
        assertFalse(HKDLProfileUtils.isLoggedIn(context))

        val login = useCase.login("mickey@example.com", "Pass1234")
        // The token was valid when issued; after endSessions the same token fails on the
        // dashboard.
        profileApi.endSessions()
        assertTrue(runCatching { useCase.dashboard(login.accessToken) }.isFailure)
    }
}
