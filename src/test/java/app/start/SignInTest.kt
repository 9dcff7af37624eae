package app.start

import androidx.lifecycle.Lifecycle
import app.injection3.ComponentHolder
import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxNavigationEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/**
 * Sign-in in the started app: the dashboard's Sign In, SignInActivity in the stand-in's words, the stand-in account;
 * the guest session's sign-in prompt.
 */
@RunWith(StartRunner::class)
class SignInTest {

    @Test
    fun theDashboardsSignInOpensTheSignInScreenInTheStandInsWords() {
        startedOnTheDashboard().tapText("Sign In")
        val texts = opened<SignInActivity>().shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign In", "Show", "Need help signing in?", "No account yet?", "Create an account")))
        // no key of the core's texts shows (keys are words joined by '_' or '.')
        assertTrue(texts.toString(), texts.none { Regex("[a-z]+([._][a-z]+)+").matches(it) })
    }

    @Test
    fun theStandInAccountSignsInAndTheDashboardShowsTheSignedInCards() {
        val finder = signIn()
        // the signed-in order's cards come from their own card sources, beside the sign-in card's removal
        idleUntil { finder.shownTexts().containsAll(listOf("Find attractions", "Park hours")) }
        val texts = finder.shownTexts()
        assertTrue(HKDLProfileUtils.isLoggedIn(finder))
        // the content store's signed-in order (dashboard-order: authenticatedAndOffPropertyOrder): no sign-in card
        assertFalse(texts.toString(), "Sign in to plan your day" in texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Find attractions", "Park hours")))
    }

    @Test
    fun aWrongPasswordShowsTheSignInError() {
        startedOnTheDashboard().tapText("Sign In")
        val screen = opened<SignInActivity>().signIn(password = "wrong")
        val banner = screen.supportFragmentManager.findFragmentByTag("tag_test")!!.requireView().shownTexts()
        assertTrue(banner.toString(), banner.containsAll(listOf("Sign-in failed", "Something went wrong. Please try again.")))
        assertFalse(screen.isFinishing)
        assertFalse(HKDLProfileUtils.isLoggedIn(screen))
    }

    /**
     * The guest session's sign-in prompt: a token request that asks for the sign-in while nobody is signed in
     * (AuthenticationManager.getAuthToken with notify; no started path makes one: the app's guest-token requests are
     * behind its sign-in gates) has the graph's AuthenticatorListener, SignInEventListener, post a SignInEvent.
     * AppLifecycleObserver builds profile_ui's LightBox sign-in for the resumed screen, which the app's navigation
     * listener (HKDLProfileNavigationListener, hkdlprofile's LightBox) does not take: the prompt opens no screen.
     */
    @Test
    fun aTokenRequestsSignInPromptOpensNoScreenAsTheAppsNavigationTakesNoProfileUiLightBox() {
        val finder = startedOnTheDashboard()
        val manager = (finder.application as ComponentHolder).component.authenticationManager
        assertNull(manager.getAuthToken(DisneyAccountManager.ACCOUNT_TYPE, null, true))
        assertNull(nextScreen(waitMillis = 1_000))
        assertEquals(Lifecycle.State.RESUMED, finder.lifecycle.currentState)
        val navigations = ShadowLog.getLogs().mapNotNull { it.msg }.filter { "navigate" in it.lowercase() }
        assertTrue(navigations.toString(), navigations.any { "No way to navigate to " + LightBoxNavigationEntry::class.java.name in it })
        assertFalse(HKDLProfileUtils.isLoggedIn(finder))
    }
}
