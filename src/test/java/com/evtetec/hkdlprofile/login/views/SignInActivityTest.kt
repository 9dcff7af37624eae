package com.evtetec.hkdlprofile.login.views

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.LightBoxNavigationEntry
import com.evtetec.hkdlprofile.LightBoxNavigator
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.databinding.FragmentLoginBinding
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.lightbox.LightBoxCallbacks
import com.evtetec.hkdlprofile.lightbox.LightBoxSession
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager
import com.evtetec.hkdlprofile.manager.HKDLProfileManager
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.commons.CommonsEnvironment
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.commons.monitor.ReachabilityResolver
import com.evtetec.wdpro.valdelio.Navigator
import com.google.common.base.Optional
import com.squareup.otto.StickyEventBus
import com.squareup.otto.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn

/**
 * The sign-in screen that the login gate opens (with its own toolbar, so a theme without action
 * bar): it shows the login page; a rejected password shows the error banner, clears the password
 * field and keeps the screen open, cancelled; the right one signs in and closes it with the result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class SignInActivityTest {

    private lateinit var server: ParkApiStandIn
    private val app = ApplicationProvider.getApplicationContext<SignInTestApplication>()

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        HkdlProfileApi.install(server).addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        app.join(server)
    }

    @After
    fun tearDown() = server.stop()

    /** Types the credentials into the login page of [screen], taps sign in, and waits for [done]. */
    private fun signIn(screen: SignInActivity, password: String, done: (FragmentLoginBinding) -> Boolean): FragmentLoginBinding {
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.primaryNavigationFragment!!.view!!
        val binding = DataBindingUtil.getBinding<FragmentLoginBinding>(page)!!
        binding.emailPhoneTextField.binding.etEmailMobile.setText("mickey@example.com")
        binding.emailPhoneTextField.binding.etEmailMobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
        binding.passwordTextField.binding.etContent.setText(password)
        binding.signInButton.performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (!done(binding) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return binding
    }

    @Test
    fun theScreenOpensOnTheLoginPageAndARejectedPasswordKeepsItOpen() {
        val controller = Robolectric.buildActivity(SignInActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()

        val binding = signIn(screen, "wrong") { it.passwordTextField.binding.etContent.text.isNullOrEmpty() }
        assertTrue(binding.passwordTextField.binding.etContent.text.isNullOrEmpty())
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("tag_test"))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertFalse(screen.isFinishing)
        assertFalse(HKDLProfileUtils.isLoggedIn(screen))
    }

    @Test
    fun theLoginLinkOpensTheScreenAndTheRightPasswordSignsInAndClosesIt() {
        // A device without biometric hardware: the biometric set-up that follows a sign-in is not offered.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val bus = StickyEventBus()
        val logins = mutableListOf<HKDLProfileManager.LoginDataEvent>()
        bus.register(object {
            @Subscribe
            fun onLogin(event: HKDLProfileManager.LoginDataEvent) {
                logins.add(event)
            }
        })
        val monitor = NetworkMonitor(app, bus, ReachabilityResolver(Optional.absent(), CommonsEnvironment { server.baseUrl() }))
        val sessionManager = LightBoxSessionManager(LightBoxSession(monitor), bus, app)
        app.inject = { (it as? SignInActivity)?.lightBoxSessionManager = sessionManager }
        var succeeded = false
        val entry = LightBoxNavigationEntry.builderForSignIn.withCallbacks(object : LightBoxCallbacks {
            override fun onSuccess() = true.also { succeeded = true }
        }).build()

        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LightBoxNavigator(sessionManager).navigate(entry, Navigator(from, null))
        val controller = Robolectric.buildActivity(SignInActivity::class.java, shadowOf(from).nextStartedActivity)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()

        signIn(screen, "Pass1234") { screen.isFinishing }
        shadowOf(Looper.getMainLooper()).idle()
        monitor.stopMonitoring()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(HKDLProfileUtils.isLoggedIn(screen))
        assertTrue(succeeded)
        assertEquals(listOf("SUCCESS_STATUS"), logins.map { it.statusCode })
    }
}
