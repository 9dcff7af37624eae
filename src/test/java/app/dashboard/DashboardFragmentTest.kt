package app.dashboard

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
import app.dashboard.store.DashboardDtoDao
import app.dashboard.store.PublicDocumentDao
import app.dashboard2.DashboardOrderingSource
import app.dashboard2.LoginCardSource
import app.di2.AppModule
import app.di2.ViewIds
import app.di3.ThemeableHeaderNewRelicHelper
import app.di4.DashboardViewModelFactory
import app.di4.ParkReservationCache
import app.diagnostics.BandwidthSampler
import app.facility.FacilityDataService
import app.facility5.FinderViewFactory
import app.facility5.WaitTimesListViewModel
import app.media.ImageTypeResolver
import app.permissions.PermissionLauncherHelper
import app.permissions2.LocationPermissionHelper
import app.permissions3.UpgradeChecker
import app.settings.AppSettings
import app.tracking.CrashHelper
import app.viewmodel2.ViewModelFactory2
import app.welderel.DashboardChannelRepository
import app.welderel.WeldeRelConfig
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.facility.dto.DashboardDTO
import com.evtetec.wdpro.park.user_event.UserEventManager
import com.evtetec.wdpro.support.dashboard.ActionsView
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
        val analytics = home.analytics
        val secretConfig = app.dashboard3.AppConfig(context, home.parkConfig)
        val channel = DashboardChannelRepository(DashboardDtoDao(PublicDocumentDao(home.manager, "dashboard", MobileFeature.DASH_SECURE,
            DashboardDTO::class.java)), java.util.Optional.empty(), null)
        val cards = home.cards(setOf(
            DashboardOrderingSource(home.dashboard, channel, home.checker, secretConfig, home.parkConfig),
            LoginCardSource(home.dashboard, home.checker)))
        val dashboardAnalytics = DashboardAnalytics(home.live, context)
        val tracker = EnergyStateTracker(home.parkConfig, analytics, CrashHelper(), context, home.auth, BandwidthSampler(), home.location,
            home.mapConfiguration, UUID.randomUUID(), home.manager)
        val upgrade = UpgradeChecker(context, AppSettings.AppSettingsBuilder().setUpgradeTutorialVersion(5).setSkipTutorial(false)
            .setAppSupportEmailAddress("support@example.com").setContentAuthority("authority").setAccountType("account").build())
        val foreground = ForegroundTracker()
        val userEvents = UserEventManager(home.instanceId(), home.auth, home.databases, WeldeRelConfig("private", emptyList(), false),
            home.parkConfig, home.experience, context, DateUtils())
        val mapPeek = FinderViewFactory.newInstance(context, Bus(), home.outside(FacilityDataService::class.java) {
            if (it == "getCategoryItems") Futures.immediateFuture(emptyList<Any>()) else null
        }, emptyList(), home.mapConfiguration, "", analytics, home.outside(map.view.TravelTimeProvider::class.java), NetworkMonitor(context, null, null))
        val models = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            // Without DashboardModule's themeable header (DashboardHeaderDelegateImpl) the screen keeps its plain header.
            DashboardViewModelImpl::class.java to Provider {
                DashboardViewModelFactory.provideDashboardViewModel(home.finder, cards, analytics, home.location, home.mapConfiguration,
                    home.auth, tracker, upgrade, foreground, home.braze, dashboardAnalytics, { null }, Dispatchers.IO, userEvents,
                    AppEventHub(analytics, CrashHelper(), BandwidthSampler(), context), java.util.Optional.empty())
            },
            WaitTimesListViewModel::class.java to Provider { mapPeek },
            MoreViewModel::class.java to Provider { home.more(cards) })

        val prompts = AppModule()
        val permissions = LocationPermissionHelper()
        val bluetooth = prompts.providePermissionsManager(context, permissions, analytics)
        val notifications = prompts.provideLocationServices(context, permissions, analytics)
        val onboarding = prompts.provideOnboardingLocationSettings(permissions, analytics)
        val header = ThemeableHeaderNewRelicHelper(CrashHelper(), home.instanceId(), NetworkMonitor(context, null, null), home.live, home.auth,
            secretConfig, home.location, home.mapConfiguration)
        val fragment = DashboardFragment.create().apply {
            home.injectBase(this)
            viewModelFactory = ViewModelFactory2(models)
            viewModelProviderFactory = viewModelFactory
            themeableHeaderNewRelicHelper = header
            analyticsUtil = dashboardAnalytics
            permissionsUtil = permissions
            bluetoothSettingsHelper = bluetooth
            notificationsSettingsHelper = notifications
            onboardingLocationSettings = onboarding
            launcherRegistration = PermissionLauncherHelper(onboarding, bluetooth, notifications)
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
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(50)
        }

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
