package app.start

import com.evtetec.hkdlprofile.login.views.SignInActivity
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Sign-in in the started app: the dashboard's Sign In, SignInActivity in the stand-in's words, the stand-in account. */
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
}
