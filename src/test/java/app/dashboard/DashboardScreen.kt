/*
 * Builds the dashboard tab as a running screen for tests: a dashboard fragment with every field
 * the graph would inject, hosted in a bare fragment activity. The receiver graph supplies the
 * shared collaborators, and this function creates the rest locally. It hands the dashboard view
 * model a provider that wraps the given card repository state. After it commits the fragment, it
 * pumps the main looper until the card list's adapter reports at least the requested number of
 * rows, then returns the list for the caller's assertions.
 */
package app.dashboard

import analytics.DashboardAnalytics
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppEventHub
import app.analytics.ScrollColorCalculator
import app.core.EnergyStateTracker
import app.core.ForegroundTracker
import app.di2.AppModule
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
import app.welderel.WeldeRelConfig
import com.evtetec.wdpro.commons.DateUtils
import com.evtetec.wdpro.commons.monitor.NetworkMonitor
import com.evtetec.wdpro.park.user_event.UserEventManager
import com.google.common.base.Optional
import com.google.common.util.concurrent.Futures
import com.squareup.otto.Bus
import dashboard.MoreViewModel
import kotlinx.coroutines.Dispatchers
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import javax.inject.Provider

/**
 * The dashboard tab as the app joins it: DashboardFragment with the collaborators the graph injects, its view model as
 * FinderModule makes it over [cards], in a screen on the app's theme; answers its card list once it holds [rows] cards.
 */
internal fun HomeGraph.openDashboard(cards: CardRepositoryState, permissions: LocationPermissionHelper, rows: Int): RecyclerView {
    val secretConfig = app.dashboard3.AppConfig(context, parkConfig)
    val dashboardAnalytics = DashboardAnalytics(live, context)
    val tracker = EnergyStateTracker(parkConfig, analytics, CrashHelper(), context, auth, BandwidthSampler(), location,
        mapConfiguration, UUID.randomUUID(), manager)
    val upgrade = UpgradeChecker(context, AppSettings.AppSettingsBuilder().setUpgradeTutorialVersion(5).setSkipTutorial(false)
        .setAppSupportEmailAddress("support@example.com").setContentAuthority("authority").setAccountType("account").build())
    val foreground = ForegroundTracker()
    val userEvents = UserEventManager(instanceId(), auth, databases, WeldeRelConfig("private", emptyList(), false),
        parkConfig, experience, context, DateUtils())
    // The facility data service proxy answers getCategoryItems with an already-completed future
    // holding an empty list, and every other method with null, so the map peek model starts with
    // no categories.
    val mapPeek = FinderViewFactory.newInstance(context, Bus(), outside(FacilityDataService::class.java) {
        if (it == "getCategoryItems") Futures.immediateFuture(emptyList<Any>()) else null
    }, emptyList(), mapConfiguration, "", analytics, outside(map.view.TravelTimeProvider::class.java), NetworkMonitor(context, null, null))
    // The view model factory looks models up by class, so each class the fragment may request
    // needs an entry here; each request for MoreViewModel calls more again over the same card
    // repository state.
    val models = mapOf<Class<out ViewModel>, Provider<ViewModel>>(
        // Without DashboardModule's themeable header (DashboardHeaderDelegateImpl) the screen keeps its plain header.
        DashboardViewModelImpl::class.java to Provider {
            DashboardViewModelFactory.provideDashboardViewModel(finder, cards, analytics, location, mapConfiguration,
                auth, tracker, upgrade, foreground, braze, dashboardAnalytics, { null }, Dispatchers.IO, userEvents,
                AppEventHub(analytics, CrashHelper(), BandwidthSampler(), context), java.util.Optional.empty())
        },
        WaitTimesListViewModel::class.java to Provider { mapPeek },
        MoreViewModel::class.java to Provider { more(cards) })

    // One AppModule instance provides the three permission-related helpers, all over the same
    // location permission helper that was passed in.
    val prompts = AppModule()
    val bluetooth = prompts.providePermissionsManager(context, permissions, analytics)
    val notifications = prompts.provideLocationServices(context, permissions, analytics)
    val onboarding = prompts.provideOnboardingLocationSettings(permissions, analytics)
    val header = ThemeableHeaderNewRelicHelper(CrashHelper(), instanceId(), NetworkMonitor(context, null, null), live, auth,
        secretConfig, location, mapConfiguration)
    val graph = this
    val fragment = DashboardFragment.create().apply {
        // Base fields are injected first, then the dashboard's own fields; the same
        // ViewModelFactory2 instance serves both factory properties.
        graph.injectBase(this)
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
    // The theme is set before setup, so the activity is created on a Material Components theme for
    // the fragment's views.
    screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    // commitNow adds the fragment synchronously, so its view already exists when requireView runs
    // on the next line.
    screen.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    val list = fragment.requireView().requireViewById<RecyclerView>(app.R.id.listvw)
    // Polls up to 100 times, idling the main looper each round and sleeping 50 ms between rounds,
    // so the wait is bounded near five seconds; if the rows never arrive, the list is still
    // returned and the caller's assertion reports it.
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if ((list.adapter?.itemCount ?: 0) >= rows) break
        Thread.sleep(50)
    }
    return list
}
