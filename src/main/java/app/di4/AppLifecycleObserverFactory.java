package app.di4;

import a30.a_2;

import android.os.PowerManager;

import c30.d_2;
import c30.e_2;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.squareup.otto.Bus;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import app.analytics.EventWatcherHelper;
import app.cache.PageCache;
import app.core.EnergyStateTracker;
import app.core.ForegroundTracker;
import app.deeplink.DeepLinkDispatcher;
import app.diagnostics.LocationReporter;
import app.diagnostics.ReachabilityBannerManager;
import app.diagnostics.UserSettingsHolder;
import app.settings.AppSettings;
import app.sync.DatabaseManager;
import app.tracking.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import analytics.DashboardAnalytics;
import analytics3.BrazeService;
import ro.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.commons.ActivityActionRouter;

/**
 * Builds AppLifecycleObserver from 23 providers. Every provider except the
 * ScheduledExecutorService one is passed through d_2.b before reaching the constructor.
 */
public final class AppLifecycleObserverFactory implements e_2<AppLifecycleObserver> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Bus> busProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<AppSettings> finderConfigurationProvider;
    private final Provider<ABTestingHelper> abTestingHelperProvider;
    private final Provider<ActivityActionRouter> takeOverManagerProvider;
    private final Provider<DatabaseManager> dbManagerProvider;
    private final Provider<ReachabilityBannerManager> reachabilityHelperProvider;
    private final Provider<PageCache> remoteConfigManagerProvider;
    private final Provider<AppConfig> parkAppConfigurationProvider;
    private final Provider<ProfileConfiguration> profileConfigurationProvider;
    private final Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;
    private final Provider<DeepLinkDispatcher> deepLinkDispatcherProvider;
    private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;
    private final Provider<ForegroundTracker> appLifecycleStateProvider;
    private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;
    private final Provider<LocationReporter> locationUpdateDelegateProvider;
    private final Provider<BrazeService> brazeHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<DashboardAnalytics> analyticsUtilProvider;
    private final Provider<UserSettingsHolder> userSettingsCacheProvider;
    private final Provider<EventWatcherHelper> eventWatcherHelperProvider;
    private final Provider<PowerManager> powerManagerProvider;

    /**
     * Only stores the providers. None of them is asked for a value until get is called.
     */
    public AppLifecycleObserverFactory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider, Provider<CrashHelper> crashHelperProvider, Provider<AppSettings> finderConfigurationProvider, Provider<ABTestingHelper> abTestingHelperProvider, Provider<ActivityActionRouter> takeOverManagerProvider, Provider<DatabaseManager> dbManagerProvider, Provider<ReachabilityBannerManager> reachabilityHelperProvider, Provider<PageCache> remoteConfigManagerProvider, Provider<AppConfig> parkAppConfigurationProvider, Provider<ProfileConfiguration> profileConfigurationProvider, Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<ForegroundTracker> appLifecycleStateProvider, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, Provider<LocationReporter> locationUpdateDelegateProvider, Provider<BrazeService> brazeHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DashboardAnalytics> analyticsUtilProvider, Provider<UserSettingsHolder> userSettingsCacheProvider, Provider<EventWatcherHelper> eventWatcherHelperProvider, Provider<PowerManager> powerManagerProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.busProvider = busProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.finderConfigurationProvider = finderConfigurationProvider;
        this.abTestingHelperProvider = abTestingHelperProvider;
        this.takeOverManagerProvider = takeOverManagerProvider;
        this.dbManagerProvider = dbManagerProvider;
        this.reachabilityHelperProvider = reachabilityHelperProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.parkAppConfigurationProvider = parkAppConfigurationProvider;
        this.profileConfigurationProvider = profileConfigurationProvider;
        this.analyticsCacheUiPreferenceProvider = analyticsCacheUiPreferenceProvider;
        this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
        this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
        this.appLifecycleStateProvider = appLifecycleStateProvider;
        this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
        this.locationUpdateDelegateProvider = locationUpdateDelegateProvider;
        this.brazeHelperProvider = brazeHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.analyticsUtilProvider = analyticsUtilProvider;
        this.userSettingsCacheProvider = userSettingsCacheProvider;
        this.eventWatcherHelperProvider = eventWatcherHelperProvider;
        this.powerManagerProvider = powerManagerProvider;
    }

    @Override
    public AppLifecycleObserver get() {
        // The ScheduledExecutorService provider goes through unchanged, matching the constructor's
        // Provider parameter, because the observer asks it again at each foreground start.
        // userSettingsCacheProvider fills the constructor's analyticsUserSettingsTracker slot.
        return newInstance(d_2.b(analyticsHelperProvider), d_2.b(busProvider), d_2.b(crashHelperProvider), d_2.b(finderConfigurationProvider), d_2.b(abTestingHelperProvider), d_2.b(takeOverManagerProvider), d_2.b(dbManagerProvider), d_2.b(reachabilityHelperProvider), d_2.b(remoteConfigManagerProvider), d_2.b(parkAppConfigurationProvider), d_2.b(profileConfigurationProvider), d_2.b(analyticsCacheUiPreferenceProvider), d_2.b(deepLinkDispatcherProvider), d_2.b(performanceTrackingUtilProvider), d_2.b(appLifecycleStateProvider), scheduledExecutorServiceProvider, d_2.b(locationUpdateDelegateProvider), d_2.b(brazeHelperProvider), d_2.b(authenticationManagerProvider), d_2.b(analyticsUtilProvider), d_2.b(userSettingsCacheProvider), d_2.b(eventWatcherHelperProvider), d_2.b(powerManagerProvider));
    }

    /**
     * Same as calling the constructor. The argument order matches it.
     */
    public static AppLifecycleObserverFactory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider, Provider<CrashHelper> crashHelperProvider, Provider<AppSettings> finderConfigurationProvider, Provider<ABTestingHelper> abTestingHelperProvider, Provider<ActivityActionRouter> takeOverManagerProvider, Provider<DatabaseManager> dbManagerProvider, Provider<ReachabilityBannerManager> reachabilityHelperProvider, Provider<PageCache> remoteConfigManagerProvider, Provider<AppConfig> parkAppConfigurationProvider, Provider<ProfileConfiguration> profileConfigurationProvider, Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<ForegroundTracker> appLifecycleStateProvider, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, Provider<LocationReporter> locationUpdateDelegateProvider, Provider<BrazeService> brazeHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DashboardAnalytics> analyticsUtilProvider, Provider<UserSettingsHolder> userSettingsCacheProvider, Provider<EventWatcherHelper> eventWatcherHelperProvider, Provider<PowerManager> powerManagerProvider) {
        return new AppLifecycleObserverFactory(analyticsHelperProvider, busProvider, crashHelperProvider, finderConfigurationProvider, abTestingHelperProvider, takeOverManagerProvider, dbManagerProvider, reachabilityHelperProvider, remoteConfigManagerProvider, parkAppConfigurationProvider, profileConfigurationProvider, analyticsCacheUiPreferenceProvider, deepLinkDispatcherProvider, performanceTrackingUtilProvider, appLifecycleStateProvider, scheduledExecutorServiceProvider, locationUpdateDelegateProvider, brazeHelperProvider, authenticationManagerProvider, analyticsUtilProvider, userSettingsCacheProvider, eventWatcherHelperProvider, powerManagerProvider);
    }

    /**
     * For callers that already hold wrapped dependencies. The argument order follows the
     * observer's constructor, not the order of the fields in the observer or in this factory.
     */
    public static AppLifecycleObserver newInstance(a_2<AnalyticsHelper> analyticsHelper, a_2<Bus> bus, a_2<CrashHelper> crashHelper, a_2<AppSettings> finderConfiguration, a_2<ABTestingHelper> abTestingHelper, a_2<ActivityActionRouter> takeOverManager, a_2<DatabaseManager> dbManager, a_2<ReachabilityBannerManager> reachabilityHelper, a_2<PageCache> remoteConfigManager, a_2<AppConfig> parkAppConfiguration, a_2<ProfileConfiguration> profileConfiguration, a_2<AnalyticsCacheUiPreference> analyticsCacheUiPreference, a_2<DeepLinkDispatcher> deepLinkDispatcher, a_2<EnergyStateTracker> performanceTrackingUtil, a_2<ForegroundTracker> appLifecycleState, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, a_2<LocationReporter> locationUpdateDelegate, a_2<BrazeService> brazeHelper, a_2<AuthenticationManager> authenticationManager, a_2<DashboardAnalytics> analyticsUtil, a_2<UserSettingsHolder> analyticsUserSettingsTracker, a_2<EventWatcherHelper> eventWatcherHelper, a_2<PowerManager> powerManager) {
        return new AppLifecycleObserver(analyticsHelper, bus, crashHelper, finderConfiguration, abTestingHelper, takeOverManager, dbManager, reachabilityHelper, remoteConfigManager, parkAppConfiguration, profileConfiguration, analyticsCacheUiPreference, deepLinkDispatcher, performanceTrackingUtil, appLifecycleState, scheduledExecutorServiceProvider, locationUpdateDelegate, brazeHelper, authenticationManager, analyticsUtil, analyticsUserSettingsTracker, eventWatcherHelper, powerManager);
    }
}
