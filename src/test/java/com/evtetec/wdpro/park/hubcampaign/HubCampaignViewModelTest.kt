package com.evtetec.wdpro.park.hubcampaign

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.config3.MobileFeature
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.httpclient.authentication.guestAuthenticationManager
import com.evtetec.wdpro.support.dashboard.HubDisclaimerCardItem
import com.evtetec.wdpro.support.dashboard.HubFacilityCardItem
import com.evtetec.wdpro.support.dashboard.HubMainCopyCardItem
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase

/**
 * The hub campaign page as the hub link opens it: the campaign document of the content store's hub
 * channel becomes the page's cards, module by module, for the guest's app version and segments, a
 * facility's card with the facility's status; a guest who is not signed in gets the campaign's error
 * screen instead.
 */
@RunWith(RobolectricTestRunner::class)
class HubCampaignViewModelTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.HUB), destination = MobileFeature.DESTINATION)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val auth = guestAuthenticationManager(context, null)

    private fun viewModel(): HubCampaignViewModel = hubCampaignViewModel(context, auth, db)

    private fun <T> LiveData<T>.observed(): AtomicReference<T?> = AtomicReference<T?>().also { seen -> observeForever { seen.set(it) } }

    private fun <T> AtomicReference<T?>.await(shows: (T) -> Boolean = { true }): T {
        val end = System.currentTimeMillis() + 20_000
        while (get()?.let(shows) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return get()?.takeIf(shows) ?: throw AssertionError("not shown within 20 s: ${get()}")
    }

    @Test
    fun aSignedInGuestSeesTheCampaignsModulesAsCardsInOrder() {
        auth.saveUserData("{guest}", "guest@example.com", null)
        auth.setAuthToken(AuthenticationManager.GUEST_TOKEN, "token")
        val viewModel = viewModel()
        val cards = viewModel.getModules().observed()
        val errorScreen = viewModel.getUnauthorizedUserContent().observed()

        viewModel.setCampaignId("summer")

        // The pass holders' module (a segment the guest is not in) and the one for apps up to 8.0.0 are left
        // out; the ride's card follows the ride's status once the facility store answers.
        val shown = cards.await { it.size == 3 && (it[1]?.cardItem as? HubFacilityCardItem)?.statusBarText?.text == "Operating" }
            .map { it?.cardItem }
        assertEquals("Summer is here", (shown[0] as HubMainCopyCardItem).header?.text)
        assertEquals("Splash Ride", (shown[1] as HubFacilityCardItem).title?.text)
        assertEquals("Times may change", (shown[2] as HubDisclaimerCardItem).multilineText.text)
        assertNull(errorScreen.get())
    }

    @Test
    fun aGuestWhoIsNotSignedInGetsTheCampaignsErrorScreen() {
        val viewModel = viewModel()
        val errorScreen = viewModel.getUnauthorizedUserContent().observed()

        viewModel.setCampaignId("summer")

        val shown = errorScreen.await()
        assertEquals("Sign in to see your summer plans", shown.title.text)
        assertEquals("This page is for signed-in guests", shown.subtitle.text)
    }
}
