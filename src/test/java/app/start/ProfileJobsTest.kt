package app.start

import android.webkit.CookieManager
import com.evtetec.hkdlprofile.profile.views.ProfileQrCodeActivity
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
 * web page of the guest's session) with its QR code, and the web wallet.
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
    fun thePaymentMethodLinkShowsTheWalletsErrorBannerAsTheAppSetsNoWallet() {
        signIn()
        val wallet = openLink("hkdl://profile/paymentmethod") as ProfileWalletIdActivity
        idleUntil { "Something went wrong." in wallet.shownTexts() }
        assertTrue(wallet.shownTexts().toString(), "Something went wrong." in wallet.shownTexts())
    }
}
