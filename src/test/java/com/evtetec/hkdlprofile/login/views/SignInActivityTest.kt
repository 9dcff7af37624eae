package com.evtetec.hkdlprofile.login.views

import android.app.Activity
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.databinding.FragmentLoginBinding
import com.evtetec.hkdlprofile.domain.SignInTestApplication
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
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
import parkapi.HkdlCoreApi
import parkapi.HkdlProfileApi
import parkapi.ParkApiStandIn

/**
 * The sign-in screen that the login gate opens (with its own toolbar, so a theme without action
 * bar): it shows the login page, and a rejected password shows the error banner, clears the
 * password field and keeps the screen open, cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignInTestApplication::class)
class SignInActivityTest {

    private lateinit var server: ParkApiStandIn

    @Before
    fun setUp() {
        server = ParkApiStandIn.start(0)
        HkdlProfileApi.install(server).addAccount("mickey@example.com", "Pass1234", "Mickey", "Mouse")
        HkdlCoreApi.install(server)
        ApplicationProvider.getApplicationContext<SignInTestApplication>().join(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theScreenOpensOnTheLoginPageAndARejectedPasswordKeepsItOpen() {
        val controller = Robolectric.buildActivity(SignInActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val screen = controller.setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.loginFragment, host.navController.currentDestination?.id)

        val page = host.childFragmentManager.primaryNavigationFragment!!.view!!
        val binding = DataBindingUtil.getBinding<FragmentLoginBinding>(page)!!
        binding.emailPhoneTextField.binding.etEmailMobile.setText("mickey@example.com")
        binding.emailPhoneTextField.binding.etEmailMobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
        binding.passwordTextField.binding.etContent.setText("wrong")
        binding.signInButton.performClick()

        val deadline = System.currentTimeMillis() + 10_000
        while (!binding.passwordTextField.binding.etContent.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(binding.passwordTextField.binding.etContent.text.isNullOrEmpty())
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("tag_test"))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertFalse(screen.isFinishing)
        assertFalse(HKDLProfileUtils.isLoggedIn(screen))
    }
}
