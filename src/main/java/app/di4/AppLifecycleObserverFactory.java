/*
 * Dagger factory that builds AppLifecycleObserver from twenty-three providers. get wraps every
 * provider except the executor provider in DoubleCheck.lazy. Each Lazy the observer receives
 * creates its object on first get and returns that same object afterwards. The executor provider
 * is passed through unwrapped, so each session start queries it anew. create builds the factory,
 * and newInstance calls the observer's constructor, which get also uses.
 */
package app.di4;

import dagger.Lazy;

import android.os.PowerManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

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
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import analytics.DashboardAnalytics;
import analytics3.BrazeService;
import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;
import com.evtetec.wdpro.commons.ActivityActionRouter;

/**
 * Holds providers only and no observer; how many observers exist depends on how often get is
 * called.
 */
public final class AppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
    /**
     * One provider per observer dependency, in the order of the observer's constructor parameters.
     * Some names differ from the observer's field names, such as finderConfigurationProvider,
     * which feeds the AppSettings handle.
     */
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
    /**
     * Kept as a plain Provider and never wrapped in a Lazy, because the observer fetches a new
     * executor at every session start and a Lazy would keep handing back the first, already
     * shut-down one.
     */
    private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;
    private final Provider<LocationReporter> locationUpdateDelegateProvider;
    private final Provider<BrazeService> brazeHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<DashboardAnalytics> analyticsUtilProvider;
    /**
     * Feeds the observer's analyticsUserSettingsTracker, whose cached settings onActivityResumed
     * compares with freshly built ones.
     */
    private final Provider<UserSettingsHolder> userSettingsCacheProvider;
    private final Provider<EventWatcherHelper> eventWatcherHelperProvider;
    private final Provider<PowerManager> powerManagerProvider;

    /**
     * Only stores the providers and requests nothing from them, so building the factory creates no
     * dependency. Calls to this constructor pass the providers by position, in the same order as
     * the fields.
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
        // Each call creates fresh Lazy wrappers and a new observer, so cached instances are not
        // shared between two observers built here. Arguments are passed by position, and their
        // order must match newInstance exactly: the executor provider is the sixteenth argument
        // and is the only one passed unwrapped.
        return newInstance(DoubleCheck.lazy(analyticsHelperProvider), DoubleCheck.lazy(busProvider), DoubleCheck.lazy(crashHelperProvider), DoubleCheck.lazy(finderConfigurationProvider), DoubleCheck.lazy(abTestingHelperProvider), DoubleCheck.lazy(takeOverManagerProvider), DoubleCheck.lazy(dbManagerProvider), DoubleCheck.lazy(reachabilityHelperProvider), DoubleCheck.lazy(remoteConfigManagerProvider), DoubleCheck.lazy(parkAppConfigurationProvider), DoubleCheck.lazy(profileConfigurationProvider), DoubleCheck.lazy(analyticsCacheUiPreferenceProvider), DoubleCheck.lazy(deepLinkDispatcherProvider), DoubleCheck.lazy(performanceTrackingUtilProvider), DoubleCheck.lazy(appLifecycleStateProvider), scheduledExecutorServiceProvider, DoubleCheck.lazy(locationUpdateDelegateProvider), DoubleCheck.lazy(brazeHelperProvider), DoubleCheck.lazy(authenticationManagerProvider), DoubleCheck.lazy(analyticsUtilProvider), DoubleCheck.lazy(userSettingsCacheProvider), DoubleCheck.lazy(eventWatcherHelperProvider), DoubleCheck.lazy(powerManagerProvider));
    }

    /**
     * Static entry point with the same parameter order as the constructor; it stores the providers
     * and does nothing else.
     */
    public static AppLifecycleObserverFactory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider, Provider<CrashHelper> crashHelperProvider, Provider<AppSettings> finderConfigurationProvider, Provider<ABTestingHelper> abTestingHelperProvider, Provider<ActivityActionRouter> takeOverManagerProvider, Provider<DatabaseManager> dbManagerProvider, Provider<ReachabilityBannerManager> reachabilityHelperProvider, Provider<PageCache> remoteConfigManagerProvider, Provider<AppConfig> parkAppConfigurationProvider, Provider<ProfileConfiguration> profileConfigurationProvider, Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider, Provider<DeepLinkDispatcher> deepLinkDispatcherProvider, Provider<EnergyStateTracker> performanceTrackingUtilProvider, Provider<ForegroundTracker> appLifecycleStateProvider, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, Provider<LocationReporter> locationUpdateDelegateProvider, Provider<BrazeService> brazeHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DashboardAnalytics> analyticsUtilProvider, Provider<UserSettingsHolder> userSettingsCacheProvider, Provider<EventWatcherHelper> eventWatcherHelperProvider, Provider<PowerManager> powerManagerProvider) {
        return new AppLifecycleObserverFactory(analyticsHelperProvider, busProvider, crashHelperProvider, finderConfigurationProvider, abTestingHelperProvider, takeOverManagerProvider, dbManagerProvider, reachabilityHelperProvider, remoteConfigManagerProvider, parkAppConfigurationProvider, profileConfigurationProvider, analyticsCacheUiPreferenceProvider, deepLinkDispatcherProvider, performanceTrackingUtilProvider, appLifecycleStateProvider, scheduledExecutorServiceProvider, locationUpdateDelegateProvider, brazeHelperProvider, authenticationManagerProvider, analyticsUtilProvider, userSettingsCacheProvider, eventWatcherHelperProvider, powerManagerProvider);
    }

    /**
     * Builds an observer directly from Lazy handles already made, in the observer constructor's
     * positional order, with the executor as a plain Provider. Swapping two handles of different
     * types fails to compile, but the order still has to follow the constructor's parameter list.
     */
    public static AppLifecycleObserver newInstance(Lazy<AnalyticsHelper> analyticsHelper, Lazy<Bus> bus, Lazy<CrashHelper> crashHelper, Lazy<AppSettings> finderConfiguration, Lazy<ABTestingHelper> abTestingHelper, Lazy<ActivityActionRouter> takeOverManager, Lazy<DatabaseManager> dbManager, Lazy<ReachabilityBannerManager> reachabilityHelper, Lazy<PageCache> remoteConfigManager, Lazy<AppConfig> parkAppConfiguration, Lazy<ProfileConfiguration> profileConfiguration, Lazy<AnalyticsCacheUiPreference> analyticsCacheUiPreference, Lazy<DeepLinkDispatcher> deepLinkDispatcher, Lazy<EnergyStateTracker> performanceTrackingUtil, Lazy<ForegroundTracker> appLifecycleState, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider, Lazy<LocationReporter> locationUpdateDelegate, Lazy<BrazeService> brazeHelper, Lazy<AuthenticationManager> authenticationManager, Lazy<DashboardAnalytics> analyticsUtil, Lazy<UserSettingsHolder> analyticsUserSettingsTracker, Lazy<EventWatcherHelper> eventWatcherHelper, Lazy<PowerManager> powerManager) {
        return new AppLifecycleObserver(analyticsHelper, bus, crashHelper, finderConfiguration, abTestingHelper, takeOverManager, dbManager, reachabilityHelper, remoteConfigManager, parkAppConfiguration, profileConfiguration, analyticsCacheUiPreference, deepLinkDispatcher, performanceTrackingUtil, appLifecycleState, scheduledExecutorServiceProvider, locationUpdateDelegate, brazeHelper, authenticationManager, analyticsUtil, analyticsUserSettingsTracker, eventWatcherHelper, powerManager);
    }
}
