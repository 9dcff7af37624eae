package app.dashboard

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.config3.MobileFeature
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.PublicDocumentDao
import app.dashboard2.DashboardOrderingSource
import app.dashboard2.LoginCardSource
import app.di2.ViewIds
import app.permissions2.LocationPermissionHelper
import app.welderel.DashboardChannelRepository
import com.evtetec.wdpro.facility.dto.DashboardDTO
import com.evtetec.wdpro.support.dashboard.ActionsView
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.google.common.base.Optional
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase

/**
 * The dashboard tab as the app joins it: DashboardFragment with the collaborators the graph injects,
 * its view model as FinderModule makes it over the card repository (DashboardProviderImpl and
 * CardsRepository over DashboardModule's sources and the card cache), the content store's
 * `dashboard` documents replicated from the Sync Gateway stand-in, and the cards drawn by CardAdapter.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.FEATURE_MENU))

    @Test
    fun theSignedOutGuestSeesTheStoresSignInCardAndItsButtonOpensTheSignIn() {
        val home = HomeGraph(db)
        val context = home.context
        val secretConfig = app.dashboard3.AppConfig(context, home.parkConfig)
        val channel = DashboardChannelRepository(DashboardDtoDao(PublicDocumentDao(home.manager, "dashboard", MobileFeature.DASH_SECURE,
            DashboardDTO::class.java)), java.util.Optional.empty(), null)
        val cards = home.cards(setOf(
            DashboardOrderingSource(home.dashboard, channel, home.checker, secretConfig, home.parkConfig),
            LoginCardSource(home.dashboard, home.checker)))
        val list = home.openDashboard(cards, LocationPermissionHelper(), 1)

        // Of the signed-out order (the sign-in card, then "explore"), only the sign-in card has a source.
        assertEquals(1, list.adapter!!.itemCount)
        val card = list.getChildAt(0)
        assertEquals("Sign in to plan your day", card.requireViewById<TextView>(ViewIds.tmplogin_txvw_subtitle).text.toString())
        val button = card.requireViewById<ActionsView>(ViewIds.tmplogin_actions).tmpsubactsPrimary
        assertEquals("Sign In", button.text.toString())

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Uri.parse("hkdl://hkdlprofile/login")), home.navigations.map { (it as DeepLinkNavigationEntry).target })
    }
}
