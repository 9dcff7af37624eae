package onboarding2

import analytics.DashboardAnalytics
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppEventHub
import app.analytics.ScrollColorCalculator
import app.config3.MobileFeature
import app.core.EnergyStateTracker
import app.core.ForegroundTracker
import app.dashboard.DashboardFragment
import app.dashboard.DashboardViewModelImpl
import app.dashboard.HomeGraph
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.OnBoardingModuleDao
import app.dashboard.store.PublicDocumentDao
import app.dashboard2.DashboardOrderingSource
import app.dashboard2.LoginCardSource
import app.di2.AppModule
import app.di3.ThemeableHeaderNewRelicHelper
import app.di4.DashboardViewModelFactory
import app.di4.FinderModule
import app.di4.ParkReservationCache
import app.device.BluetoothEnrollmentSource
import app.device.DigitalPassEnrollmentSource
import app.device.LocationEnrollmentSource
import app.device.NotificationsEnrollmentSource
import app.diagnostics.BandwidthSampler
import app.facility.FacilityDataService
import app.facility5.FinderViewFactory
import app.facility5.WaitTimesListViewModel
import app.media.ImageTypeResolver
import app.permissions.PermissionLauncherHelper
import app.permissions2.BluetoothPermissionPrompt
import app.permissions2.LocationPermissionHelper
import app.permissions2.NotificationPermissionPrompt
import app.permissions3.UpgradeChecker
import app.settings.AppSettings
import app.sync.Channel
import app.tracking.CrashHelper
import app.viewmodel2.ViewModelFactory2
import onboarding.OnboardingStageProvider
import app.welderel.DashboardChannelRepository
import app.welderel.WeldeRelConfig
import com.couchbase.lite.MutableDocument
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.dto.DashboardDTO
import com.evtetec.wdpro.park.user_event.UserEventManager
import com.evtetec.wdpro.support.dashboard.module.onboarding.TemplateViewHolderOnboarding
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.google.common.base.Optional
import com.google.common.util.concurrent.Futures
import com.squareup.otto.Bus
import dashboard.MoreViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syncgateway.ReplicatedDatabase
import java.util.UUID
import javax.inject.Provider

/**
 * The dashboard's onboarding card (the first-run permission steps) as the app joins it: DashboardModule's
 * OnboardingSource, over FinderModule's OnboardingManager and the content store's onboarding module, among the
 * dashboard's card sources; where the store's card order names the onboarding module, the dashboard shows the card
 * for the permission the device has not granted, and its button follows the card's link.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingCardScreenTest {

    @get:Rule
    val db = ReplicatedDatabase("finder", listOf(MobileFeature.DASHBOARD, MobileFeature.EXPERIENCE, MobileFeature.FEATURE_MENU,
        MobileFeature.MOBILE_NETWORK))

    @Test
    fun theDashboardShowsTheOnboardingCardForTheNotificationsNotYetGranted() {
        // The signed-out orders (the guest is on property unless located elsewhere) with the onboarding module first.
        val order = listOf(mapOf("id" to "com.evtetec.dashboard.module.onboarding"), mapOf("id" to "com.evtetec.dashboard.module.login"))
        db.manager.getDatabase().defaultCollection.save(MutableDocument("hkdl.dashboard.1_0.en_US.dashboard-order", mapOf(
            "channels" to listOf("hkdl.dashboard.1_0.en_US"), "modules" to listOf(mapOf("id" to "unauthenticatedAndOffPropertyOrder",
                "modules" to order), mapOf("id" to "unauthenticatedAndOnPropertyOrder", "modules" to order)))))
        val home = HomeGraph(db)
        val context = home.context
        val analytics = home.analytics
        val secretConfig = app.dashboard3.AppConfig(context, home.parkConfig)
        val channel = DashboardChannelRepository(DashboardDtoDao(PublicDocumentDao(home.manager, "dashboard", MobileFeature.DASH_SECURE,
            DashboardDTO::class.java)), java.util.Optional.empty(), null)
        val permissions = LocationPermissionHelper()
        val notificationsPrompt = NotificationPermissionPrompt(context, permissions, analytics)
        // As FinderModule provides them.
        val onboardingManager = OnboardingManager(context,
            OnBoardingModuleDao(home.manager, home.manager.getChannel(Channel.ChannelName.MOBILE_NETWORK)), OnboardingStageProvider(), home.checker)
        val finder = FinderModule()
        val onboarding = OnboardingSource(home.checker, onboardingManager, DateUtils(), ClientCardSources(mapOf(
            "bluetooth_permissions" to finder.provideBluetoothClientCardSource(BluetoothEnrollmentSource(BluetoothPermissionPrompt(context, permissions, analytics))),
            "location_permissions" to finder.provideLocationClientCardSource(LocationEnrollmentSource(context, permissions)),
            "notifications_permissions" to finder.provideNotificationsClientCardSource(NotificationsEnrollmentSource(notificationsPrompt)),
            // As app.di.DigitalPassModule binds it: the digital pass is off in this app.
            "digital_pass" to finder.provideDigitalPassClientCardSource(DigitalPassEnrollmentSource(DisabledDigitalPass(context))))))
        val cards = home.cards(setOf(DashboardOrderingSource(home.dashboard, channel, home.checker, secretConfig, home.parkConfig),
            LoginCardSource(home.dashboard, home.checker), onboarding))
        val dashboardAnalytics = DashboardAnalytics(home.live, context)
        val tracker = EnergyStateTracker(home.parkConfig, analytics, CrashHelper(), context, home.auth, BandwidthSampler(), home.location,
            home.mapConfiguration, UUID.randomUUID(), home.manager)
        val upgrade = UpgradeChecker(context, AppSettings.AppSettingsBuilder().setUpgradeTutorialVersion(5).setSkipTutorial(false)
            .setAppSupportEmailAddress("support@example.com").setContentAuthority("authority").setAccountType("account").build())
        val foreground = ForegroundTracker()
        val userEvents = UserEventManager(home.instanceId(), home.auth, home.databases, WeldeRelConfig("private", emptyList(), false),
            home.parkConfig, home.experience, context, DateUtils())
        val models = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            DashboardViewModelImpl::class.java to Provider {
                DashboardViewModelFactory.provideDashboardViewModel(home.finder, cards, analytics, home.location, home.mapConfiguration,
                    home.auth, tracker, upgrade, foreground, home.braze, dashboardAnalytics, { null }, Dispatchers.IO, userEvents,
                    AppEventHub(analytics, CrashHelper(), BandwidthSampler(), context), java.util.Optional.empty())
            },
            WaitTimesListViewModel::class.java to Provider {
                FinderViewFactory.newInstance(context, Bus(), home.outside(FacilityDataService::class.java) {
                    if (it == "getCategoryItems") Futures.immediateFuture(emptyList<Any>()) else null
                }, emptyList(), home.mapConfiguration, "", analytics, home.outside(map.view.TravelTimeProvider::class.java),
                    NetworkMonitor(context, null, null))
            },
            MoreViewModel::class.java to Provider { home.more(cards) })
        val prompts = AppModule()
        val bluetooth = prompts.providePermissionsManager(context, permissions, analytics)
        val notifications = prompts.provideLocationServices(context, permissions, analytics)
        val location = prompts.provideOnboardingLocationSettings(permissions, analytics)
        val fragment = DashboardFragment.create().apply {
            home.injectBase(this)
            viewModelFactory = ViewModelFactory2(models)
            viewModelProviderFactory = viewModelFactory
            themeableHeaderNewRelicHelper = ThemeableHeaderNewRelicHelper(CrashHelper(), home.instanceId(),
                NetworkMonitor(context, null, null), home.live, home.auth, secretConfig, home.location, home.mapConfiguration)
            analyticsUtil = dashboardAnalytics
            permissionsUtil = permissions
            bluetoothSettingsHelper = bluetooth
            notificationsSettingsHelper = notifications
            onboardingLocationSettings = location
            launcherRegistration = PermissionLauncherHelper(location, bluetooth, notifications)
            mediaTypeUtil = ImageTypeResolver()
            tutorailUtils = upgrade
            performanceTrackingUtil = tracker
            appBarStatusAnimationHelper = ScrollColorCalculator()
            appLifeCycleState = foreground
            parkReservationApiClient = Optional.absent<ParkReservationCache>()
        }

        val screen = Robolectric.buildActivity(FragmentActivity::class.java)
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        screen.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().requireViewById<RecyclerView>(app.R.id.listvw)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 1) break
            Thread.sleep(50)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // The onboarding card first, then the sign-in card.
        assertEquals(2, list.adapter!!.itemCount)
        val card = list.getChildViewHolder(list.getChildAt(0)) as TemplateViewHolderOnboarding
        val texts = generateSequence(listOf(card.itemView)) { views -> views.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()
        assertEquals(true, "Notifications are on" in texts)
        val button = generateSequence(listOf(card.itemView)) { views -> views.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Turn on" }
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Uri.parse("hkdl://system/notificationsettings")), home.navigations.map { (it as DeepLinkNavigationEntry).target })
    }
}
