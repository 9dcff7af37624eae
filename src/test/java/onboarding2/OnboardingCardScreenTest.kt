/*
 * Builds the dashboard over a replicated finder database whose saved card order puts the
 * onboarding module first. It wires the onboarding source with FinderModule's providers, passes it
 * with the ordering and sign-in sources to home.cards, and opens the dashboard list. The list is
 * measured and laid out at 1080 by 1920 so its rows are bound. The test then walks the first row's
 * views for shown texts, taps the "Turn on" button and idles the main looper. Only after that does
 * the card's link show in home.navigations.
 */
package onboarding2

import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.config3.MobileFeature
import app.dashboard.HomeGraph
import app.dashboard.openDashboard
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.OnBoardingModuleDao
import app.dashboard.store.PublicDocumentDao
import app.dashboard2.DashboardOrderingSource
import app.dashboard2.LoginCardSource
import app.di4.FinderModule
import app.device.BluetoothEnrollmentSource
import app.device.DigitalPassEnrollmentSource
import app.device.LocationEnrollmentSource
import app.device.NotificationsEnrollmentSource
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.NotificationPermissionPrompt
import app.sync.Channel
import onboarding.OnboardingStageProvider
import app.welderel.DashboardChannelRepository
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.facility.dto.DashboardDTO
import com.evtetec.wdpro.support.dashboard.module.onboarding.TemplateViewHolderOnboarding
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
 * The dashboard's onboarding card (the first-run permission steps) as the app joins it: DashboardModule's
 * OnboardingSource, over FinderModule's OnboardingManager and the content store's onboarding module, among the
 * dashboard's card sources; where the store's card order names the onboarding module, the dashboard shows the card
 * for the permission the device has not granted, and its button follows the card's link.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingCardScreenTest {

    /**
     * Replicated "finder" database with these four features, opened around each test by the rule.
     */
    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.FEATURE_MENU,
        MobileFeature.MOBILE_NETWORK))

    @Test
    fun theDashboardShowsTheOnboardingCardForTheNotificationsNotYetGranted() {
        // The signed-out orders (the guest is on property unless located elsewhere) with the onboarding module first.
        val order = listOf(mapOf("id" to "com.evtetec.dashboard.module.onboarding"), mapOf("id" to "com.evtetec.dashboard.module.login"))
        // Both signed-out orders, off and on property, get the same list, so the card order holds
        // wherever the guest is placed. The document's single channel is the dashboard's en_US
        // channel.
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.dashboard.1_0.en_US.dashboard-order", mapOf(
            "channels" to listOf("hkdl.dashboard.1_0.en_US"), "modules" to listOf(mapOf("id" to "unauthenticatedAndOffPropertyOrder",
                "modules" to order), mapOf("id" to "unauthenticatedAndOnPropertyOrder", "modules" to order)))))
        // HomeGraph over the same database supplies context, analytics, managers, the version
        // checker and the recorded navigations.
        val home = HomeGraph(db)
        val context = home.context
        val analytics = home.analytics
        // Built over the park config; the ordering source takes it along with the dashboard
        // channel.
        val secretConfig = app.dashboard3.AppConfig(context, home.parkConfig)
        // Reads DashboardDTO documents from the "dashboard" public documents under DASH_SECURE;
        // its other two arguments are an empty Optional and null.
        val channel = DashboardChannelRepository(DashboardDtoDao(PublicDocumentDao(home.manager, "dashboard", MobileFeature.DASH_SECURE,
            DashboardDTO::class.java)), java.util.Optional.empty(), null)
        // One helper shared by the permission prompts and openDashboard, so they agree on what is
        // granted.
        val permissions = LocationPermissionHelper()
        val notificationsPrompt = NotificationPermissionPrompt(context, permissions, analytics)
        // As FinderModule provides them.
        val onboardingManager = OnboardingManager(context,
            OnBoardingModuleDao(home.manager, home.manager.getChannel(Channel.ChannelName.MOBILE_NETWORK)), OnboardingStageProvider(), home.checker)
        // Provides each client card source, wrapping the enrollment source given for that
        // permission.
        val finder = FinderModule()
        // Card ids from the onboarding module are looked up in this map; the notifications card
        // has the id notifications_permissions.
        val onboarding = OnboardingSource(home.checker, onboardingManager, DateUtils(), ClientCardSources(mapOf(
            "bluetooth_permissions" to finder.provideBluetoothClientCardSource(BluetoothEnrollmentSource(BluetoothPermissionPrompt(context, permissions, analytics))),
            "location_permissions" to finder.provideLocationClientCardSource(LocationEnrollmentSource(context, permissions)),
            "notifications_permissions" to finder.provideNotificationsClientCardSource(NotificationsEnrollmentSource(notificationsPrompt)),
            // As app.di.DigitalPassModule binds it: the digital pass is off in this app.
            "digital_pass" to finder.provideDigitalPassClientCardSource(DigitalPassEnrollmentSource(DisabledDigitalPass(context))))))
        // Three sources: the card order, the sign-in card and onboarding; the order decides which
        // of their cards show and in what order.
        val cards = home.cards(setOf(DashboardOrderingSource(home.dashboard, channel, home.checker, secretConfig, home.parkConfig),
            LoginCardSource(home.dashboard, home.checker), onboarding))
        // Opens the dashboard with these cards and returns its list view.
        val list = home.openDashboard(cards, permissions, 2)
        // Without measure and layout the list has no child views, and getChildAt(0) would find
        // none.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // The onboarding card first, then the sign-in card.
        assertEquals(2, list.adapter!!.itemCount)
        // Row 0 is the onboarding card because the saved order names the onboarding module first.
        val card = list.getChildViewHolder(list.getChildAt(0)) as TemplateViewHolderOnboarding
        // Walks the card's views one level at a time: each step replaces a level with all its
        // children, and ifEmpty { null } ends the sequence at a level with none. Flattening yields
        // every view, of which only shown TextViews are kept.
        val shown = generateSequence(listOf(card.itemView)) { views -> views.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().filter { it.isShown }.toList()
        // Notifications have not been granted on a fresh test app, so the notifications card is
        // the one shown.
        assertEquals(true, "Notifications are on" in shown.map { it.text.toString() })
        val button = shown.first { it.text.toString() == "Turn on" }
        // The click's navigation is only recorded once the main looper runs.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one navigation, to the system notification settings link.
        assertEquals(listOf(Uri.parse("hkdl://system/notificationsettings")), home.navigations.map { (it as DeepLinkNavigationEntry).target })
    }
}
