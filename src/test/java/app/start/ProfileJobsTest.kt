package app.start

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.evtetec.hkdlprofile.R
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordBinding
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordResetBinding
import com.evtetec.hkdlprofile.databinding.FragmentForgotPasswordSuccessBinding
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordResetFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordSuccessFragment
import com.evtetec.hkdlprofile.forgotpassword.views.ForgotPasswordVerifyFragment
import com.evtetec.hkdlprofile.login.views.LoginFragment
import com.evtetec.hkdlprofile.login.views.LoginFragmentDirections
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.profile.views.ProfileQrCodeActivity
import com.evtetec.hkdlprofile.utils.BiometricUtils
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.hkdlprofile.webview.HKDLProfileWebServices
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileViewActivity
import com.evtetec.wdpro.profile_ui.wallet.ProfileWalletIdActivity
import com.welvilin.ee.ra.rahybrid.ui.hybrid.HybridFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The signed-in guest's profile jobs in the started app, each link handed to the running app after the stand-in
 * account signed in ([signIn]): the profile landing, the profile page (the LightBox's profile edit, hosted as the
 * web page of the guest's session) with its QR code, and the web wallet; and forgot password from the sign-in page.
 */
@RunWith(StartRunner::class)
class ProfileJobsTest {

    @Test
    fun theAccountLinkShowsTheSignedInGuestsProfile() {
        signIn()
        val profile = openLink("hkdl://profile/myaccount") as ProfileViewActivity
        idleUntil { profile.shownTexts().any { "Pat" in it } }
        val shown = profile.shownTexts()
        assertTrue(shown.toString(), shown.any { "Pat" in it && "Lee" in it })
        assertTrue(shown.toString(), shown.containsAll(listOf("Memberships and Magic Keys", "Account Settings")))
    }

    @Test
    fun theProfileLinkOpensTheProfilePageWithTheGuestsSessionAndThePageOpensTheQrCode() {
        signIn()
        val page = openLink("hkdl://hkdlprofile/profile") as HKDLProfileWebServices
        val web = page.allFragments().filterIsInstance<HybridFragment>().single().webView
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        val url = "http://127.0.0.1:4990/profile"
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertTrue(CookieManager.getInstance().getCookie(url).split("; ").contains("__p=" + HKDLProfileUtils.getPortalToken(page)))

        // The page's "show my QR code" message, as it posts it through the web view's RAHybrid interface.
        val bridge = shadowOf(web).getJavascriptInterface("RAHybrid")
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "HKDLLoginPlugin.openQrCode", "{}")
        val code = nextScreen() as ProfileQrCodeActivity
        idleUntil { code.shownTexts().any { it.matches(Regex(".*\\d{6,}.*")) } }
        assertTrue(code.shownTexts().toString(), code.shownTexts().any { it.matches(Regex(".*\\d{6,}.*")) })
    }

    @Test
    fun theProfilePagesBiometricSwitchWithoutAUsernameTurnsBiometricSignInOff() {
        signIn()
        val page = openLink("hkdl://hkdlprofile/profile") as HKDLProfileWebServices
        val web = page.allFragments().filterIsInstance<HybridFragment>().single().webView
        idleUntil { shadowOf(web).lastLoadedUrl != null }
        BiometricUtils.setIsBiometricAuthenticated(page, true)

        // The page's switch turned off: its "enableBiometric" message with no username, written as the text null.
        val bridge = shadowOf(web).getJavascriptInterface("RAHybrid")
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java).apply { isAccessible = true }
            .invoke(bridge, "HKDLLoginPlugin.enableBiometric", "{\"username\":\"null\"}")
        idleUntil { !BiometricUtils.getIsBiometricAuthenticated(page) }
        assertTrue(!BiometricUtils.getIsBiometricAuthenticated(page))
    }

    @Test
    fun thePaymentMethodLinkShowsTheWalletsErrorBannerAsTheAppSetsNoWallet() {
        signIn()
        val wallet = openLink("hkdl://profile/paymentmethod") as ProfileWalletIdActivity
        idleUntil { "Something went wrong." in wallet.shownTexts() }
        assertTrue(wallet.shownTexts().toString(), "Something went wrong." in wallet.shownTexts())
    }

    /**
     * The first commit's "Need help signing in?" hands the forget-password web page (English: no language part) to Android; the in-app screens are
     * reached by the sign-in graph's own action from the login page (LoginFragmentDirections, which no control takes).
     * A guest of their own (the stand-in guest keeps its password): identity, a wrong code, the sent code, a new password.
     */
    @Test
    fun forgotPasswordFromTheSignInPageSetsANewPasswordWithTheSentCodeAndItSignsIn() {
        val user = "sam@example.com"
        standIns.profile.addAccount(user, "Pass1234", "Sam", "Chan")
        startedOnTheDashboard().tapText("Sign In")
        val signIn = opened<SignInActivity>()
        signIn.tapText("Need help signing in?")
        assertEquals("http://127.0.0.1:4990//forget-password", shadowOf(signIn).nextStartedActivity.dataString)

        val host = signIn.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fun page() = host.childFragmentManager.primaryNavigationFragment!!
        host.navController.navigate(LoginFragmentDirections.actionLoginFragmentToForgotPasswordFragment())
        idleUntil { page() is ForgotPasswordFragment }
        val identity = DataBindingUtil.getBinding<FragmentForgotPasswordBinding>(page().requireView())!!
        identity.emailPhoneTextField.binding.etEmailMobile.setText(user)
        identity.emailPhoneTextField.binding.etEmailMobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(identity.btnContinue.isEnabled)
        identity.btnContinue.performClick()
        idleUntil { page() is ForgotPasswordVerifyFragment }

        // The code typed a digit a box (each takes one): a wrong one is refused, the sent one goes on.
        val code = (page() as ForgotPasswordVerifyFragment).mainBinding
        val boxes = listOf(code.etCode1, code.etCode2, code.etCode3, code.etCode4, code.etCode5, code.etCode6)
        fun type(digits: String) = boxes.zip(digits.toList()).forEach { (box, digit) -> box.setText(digit.toString()) }
        val sent = standIns.profile.lastCode(user)
        type(if (sent == "000000") "111111" else "000000")
        idleUntil { code.layoutAlert.isVisible }
        assertTrue(code.layoutAlert.isVisible)
        type(sent)
        idleUntil { page() is ForgotPasswordResetFragment }

        val reset = DataBindingUtil.getBinding<FragmentForgotPasswordResetBinding>(page().requireView())!!
        reset.passwordTextField.binding.etContent.setText("NewPass12")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reset.btnContinue.isEnabled)
        reset.btnContinue.performClick()
        idleUntil { page() is ForgotPasswordSuccessFragment }
        DataBindingUtil.getBinding<FragmentForgotPasswordSuccessBinding>(page().requireView())!!.btnContinue.performClick()
        idleUntil { page() is LoginFragment }

        assertTrue(!signIn.signIn(user, "Pass1234").isFinishing)
        signIn.signIn(user, "NewPass12")
        idleUntil { signIn.isFinishing }
        assertTrue(signIn.isFinishing)
    }
}
