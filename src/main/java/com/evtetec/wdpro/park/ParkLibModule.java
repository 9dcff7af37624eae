/*
 * Dagger module that builds the app-wide object graph: location sources, secret and remote
 * configuration, HTTP interceptors, the invocation cache and proxy machinery, bottom tab items,
 * the dashboard, deep-link routing, analytics, messaging configuration, splash animation settings
 * and worker factories. Most managers are handed to ProxyFactory.createProxy. That factory is
 * built from InvocationCallableFactory, which pairs the shared InvocationCache with a poster that
 * delivers sticky events on the main thread. Deep links flow from a base provider filled with link
 * handlers into a composite provider inside DeepLinkConfig. The splash config is derived from live
 * configuration, a downloaded file lookup and, for video, a duration check.
 */
package com.evtetec.wdpro.park;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkerFactory;

import com.appboy.Appboy;
import com.appboy.configuration.AppboyConfig;
import com.evtetec.messaging.mobile.android.lib.config.UmConfiguration;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.valdelio.ScreenType;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsListener;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.BaseActivity;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManager;
import com.evtetec.wdpro.commons.config.manager.RemoteConfigManagerImpl;
import com.evtetec.wdpro.commons.deeplink.BaseDeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.commons.deeplink.DeepLinkDashboard;
import com.evtetec.wdpro.commons.deeplink.DeepLinkFinder;
import com.evtetec.wdpro.commons.deeplink.DeepLinkHub;
import com.evtetec.wdpro.commons.deeplink.DeepLinkHybridPage;
import com.evtetec.wdpro.commons.deeplink.DeepLinkMoreScreen;
import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkProviderComposite;
import com.evtetec.wdpro.commons.deeplink.DeepLinkVideo;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManager;
import com.evtetec.wdpro.commons.deeplink.manager.DeepLinkManagerImpl;
import com.evtetec.wdpro.commons.i18n.DisneyLocale;
import com.evtetec.wdpro.commons.managers.ILocaleManager;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.settings.SecretConfig;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.dash.dao.CBOnBoardingDAO;
import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facility.interceptors.AcceptLanguageInterceptor;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facilityui.activities.HybridPageActivity;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManagerImpl;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.DefaultModelValidator;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.CacheSpec;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.midichlorian.SimpleInvocationCacheLoader;
import com.evtetec.wdpro.midichlorian.StickyEventPoster;
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer;
import com.evtetec.wdpro.park.actionsheet.viewmodels.ActionSheetViewModel;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.HubActivity;
import com.evtetec.wdpro.park.activities.HubCampaignActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.activities.VideoPlayerActivity;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.park.analytics.FeedbackConfig;
import com.evtetec.wdpro.park.braze.BrazeEnvironment;
import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.park.braze.BrazeHelperImpl;
import com.evtetec.wdpro.park.dashboard.CardSourceRefresherImpl;
import com.evtetec.wdpro.park.dashboard.DashboardCache;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.park.dashboard.DashboardProviderImpl;
import com.evtetec.wdpro.park.dashboard.DashboardViewModelImpl;
import com.evtetec.wdpro.park.dashboard.SourcesImpl;
import com.evtetec.wdpro.park.dashboard.module.onboarding.GuestStageManager;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingManager;
import com.evtetec.wdpro.park.dashboard.module.onboarding.OnboardingSource;
import com.evtetec.wdpro.park.deeplink.DynamicLinkHandler;
import com.evtetec.wdpro.park.deeplink.FinderDynamicLinkHandler;
import com.evtetec.wdpro.park.finder.BaymaxTabViewModel;
import com.evtetec.wdpro.park.fragments.ActionSheetFragment;
import com.evtetec.wdpro.park.httpclient.interceptors.SoftLaunchInterceptor;
import com.evtetec.wdpro.park.httpclient.interceptors.SpeedInterceptor;
import com.evtetec.wdpro.park.httpclient.interceptors.UniqueHeadersInterceptor;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;
import com.evtetec.wdpro.park.morescreen.adapters.delegates.TeldeRiaItemDelegateAdapter;
import com.evtetec.wdpro.park.morescreen.adapters.delegates.MoreMenuHeaderDelegateAdapter;
import com.evtetec.wdpro.park.morescreen.adapters.delegates.MoreMenuItemDelegateAdapter;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingViewModelImpl;
import com.evtetec.wdpro.park.morescreen.viewmodels.MoreViewModel;
import com.evtetec.wdpro.park.settings.ParkLibSecretConfig;
import com.evtetec.wdpro.park.splash.SplashAnimationConfig;
import com.evtetec.wdpro.park.splash.SplashAnimationHelper;
import com.evtetec.wdpro.park.splash.SplashViewModel;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.park.tutorial.TutorialUtils;
import com.evtetec.wdpro.park.util.AppLifecycleState;
import com.evtetec.wdpro.park.util.DisneyAnimationFileUtils;
import com.evtetec.wdpro.park.util.PerformanceTrackingUtil;
import com.evtetec.wdpro.ref_unify_messaging.RefUnifyMessaging;
import com.evtetec.wdpro.ref_unify_messaging.UmEnvironment;
import com.evtetec.wdpro.support.bottombar.BottomTabBarItem;
import com.evtetec.wdpro.support.dashboard.CardSource;
import com.evtetec.wdpro.support.dashboard.module.onboarding.OptedInState;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.squareup.otto.StickyEventBus;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import kotlin.jvm.functions.Function1;
import okhttp3.Interceptor;

@SuppressWarnings("PMD.ExcessiveImports")
@Module
public class ParkLibModule {

    @Singleton
    @Provides
    LocationManager providesLocationManager(Context context) {
        // Cast of the platform location service; the singleton scope means every consumer shares
        // one reference.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Singleton
    @Provides
    SecretConfig provideSecretConfig(Context context) {
        // The bound value is whatever fetch() returns, and the singleton scope means fetch() runs
        // at most once per component.
        return new SecretConfig(context).fetch();
    }

    @Singleton
    @Provides
    LocationMonitor provideLocationMonitor(ParkLibSecretConfig secretConfig, LocationManagerMonitor locationManagerMonitor,
                                           FakeLocationManager fakeLocationManager) {
        // A null mock string selects the real monitor; any other value, including an empty string,
        // selects the fake manager seeded with that string.
        String mockLocation = secretConfig.getLocationMock();
        if (mockLocation == null) {
            return locationManagerMonitor;
        }
        fakeLocationManager.setLocation(mockLocation);
        return fakeLocationManager;
    }

    @Singleton
    @Provides
    FacilityUIManager providesFacilityManager(ProxyFactory proxyFactory, FacilityUIManagerImpl facilityUIModelManager) {
        // The implementation is reachable only through the proxy, so its calls pass through the
        // invocation factory and cache built below.
        return proxyFactory.createProxy(facilityUIModelManager);
    }

    @Provides
    @Singleton
    protected ProxyFactory provideProxyFactory(InvocationCallableFactory invocationCallableFactory) {
        // Every proxy made by this factory shares one InvocationCallableFactory, and through it
        // one InvocationCache.
        return new ProxyFactory(invocationCallableFactory, new UIThreadEnforcer());
    }

    @Singleton
    @Provides
    InvocationCallableFactory provideInvocationCallableFactory(final StickyEventBus bus, InvocationCache invocationCache) {
        // The anonymous poster adapts StickyEventBus to the StickyEventPoster interface that the
        // invocation factory uses to publish results.
        return new InvocationCallableFactory(invocationCache, new StickyEventPoster() {
            // Bound to the main looper, so events reach the bus on the main thread whatever thread
            // the invocation finished on.
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void postEvent(Object event, Set<String> channels) {
                // Posting is asynchronous: the event reaches the bus in a later main-thread
                // message, not before postEvent returns.
                handler.post(() -> bus.postSticky(event, channels));
            }

            @Override
            public Set<String> getStickyListenerIds(Class eventClass) {
                // Unlike postEvent, this query goes straight to the bus on the calling thread.
                return bus.getInstanceEventListerIds(eventClass);
            }
        });
    }

    @Provides
    @Singleton
    Decoder provideDecoder() {
        // Single Gson-based decoder shared by all HTTP clients, with DefaultModelValidator applied
        // to decoded models.
        return new Decoder.GsonDecoder(new DefaultModelValidator());
    }

    @Singleton
    @Provides
    RemoteConfigManager provideVendomaticManager(ProxyFactory proxyFactory, RemoteConfigManagerImpl remoteConfigManager) {
        // Wrapped the same way as the facility manager, so remote config calls share the proxy's
        // cache and threading rules.
        return proxyFactory.createProxy(remoteConfigManager);
    }

    @Singleton
    @Provides
    DisneyLocale providesLocale(Context context){
        // Language and region come from string resources, so the locale depends on the resource
        // set of the build rather than the device settings.
        String language = context.getString(R.string.environment_language);
        String region= context.getString(R.string.environment_region);
        return new DisneyLocale(language, region);
    }

    @Provides
    @Singleton
    protected Set<Class<? extends BaseActivity>> providesExcludedClasses() {
        // Fixed set of activity classes bound for exclusion: the splash and tutorial screens.
        return Sets.<Class<? extends BaseActivity>>newHashSet(SplashActivity.class, TutorialActivity.class);
    }

    @Provides
    @Singleton
    HttpApiClient.InterceptorFactory provideInterceptors(ParkLibSecretConfig parkLibSecretConfig,
                                                         DisneyLocale locale,
                                                         SpeedInterceptor speedInterceptor,
                                                         ParkAppConfiguration appConfiguration, Context context) {
        // Side effect at provision time: non-release builds switch HttpApiClient to full logging
        // once; release builds keep whatever level is already set.
        if (!appConfiguration.isRelease()) {
            HttpApiClient.setLogLevel(HttpApiClient.LogLevel.FULL);
        }

        // The factory builds a new list on every call. The speed interceptor instance is shared
        // across lists, while the language and unique-header interceptors are created anew each
        // time.
        return () -> {
            List<Interceptor> interceptors = Lists.newArrayList();
            interceptors.add(new AcceptLanguageInterceptor(locale));
            interceptors.add(speedInterceptor);
            interceptors.add(new UniqueHeadersInterceptor(context));

            // The prod flag is checked first, so when both flags are set only the first
            // interceptor is added; at most one SoftLaunchInterceptor ever joins the list. Flags
            // are read at each factory call, not when the module provides the factory.
            if (parkLibSecretConfig.getProdCEnabled()) {
                interceptors.add(new SoftLaunchInterceptor("CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC"));
            } else if (parkLibSecretConfig.getSoftLaunchEnabled()) {
                interceptors.add(new SoftLaunchInterceptor("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY"));
            }
            return interceptors;
        };
    }

    @Singleton
    @Provides
    NetworkSpeedMonitor provideSpeedTracker(){
        // One monitor per component, shared with whatever needs network speed data.
        return new NetworkSpeedMonitor();
    }

    /**
     * Provide InvocationCache with CacheSpec default- expiration of 5 minutes and max size of 10,000 entries
     */
    @Provides
    @Singleton
    protected InvocationCache provideInvocationCache() {
        SimpleInvocationCacheLoader invocationCacheLoader = new SimpleInvocationCacheLoader();
        CacheSpec cacheSpec = new CacheSpec("maximumSize=10000,expireAfterWrite=5m");
        // RefUnifyMessaging invocations get their own spec: entries refresh one second after being
        // written instead of expiring after five minutes.
        cacheSpec.addDefaultSpec(RefUnifyMessaging.class, "maximumSize=10000,refreshAfterWrite=1s");
        return new InvocationCache(invocationCacheLoader, cacheSpec);
    }

    // Opens FinderActivity on the given tab position.
    private static Provider<NavigationEntry<?>> entryForTab(final Context context, final int tabPosition) {
        // Each get() builds a fresh entry whose intent carries TAB_POSITION. Example: tab 3
        // produces a FinderActivity intent with TAB_POSITION 3, relaunched with clear-top and
        // single-top and with do_nothing animations for both directions.
        return () -> new IntentNavigationEntry.Builder(new Intent(context, FinderActivity.class)
                .putExtra("TAB_POSITION", tabPosition))
                .clearTop()
                .singleTop()
                .withAnimations(new NavigationEntry.CustomAnimations(R.anim.do_nothing, R.anim.do_nothing))
                .build();
    }

    @Provides
    List<BottomTabBarItem> provideTabBarItems(final Context context, SplashAnimationHelper splashAnimationHelper) {
        // The plus item opens a dialog fragment instead of a Finder tab; newInstance runs inside
        // the lambda, so each navigation gets a new fragment.
        final Provider<NavigationEntry<?>> plusActionSheetNavigationEntry =
        () -> new DialogFragmentNavigationEntry.Builder(ActionSheetFragment.Companion.newInstance())
                .withTag("ActionSheetFragmentTAG").build();

        // The value handed to the plus item is the configured splash total duration when the
        // distinct splash is enabled, and zero otherwise.
        long splashTotalDuration = splashAnimationHelper.isDistinctlyEnabled() ?
                context.getResources().getInteger(R.integer.distinctly_splash_total_duration) : 0;

        // Each Finder tab passes its own list index to entryForTab (0, 1, 3, 4), so the extra
        // matches the bar position; index 2 never reaches FinderActivity. The method is unscoped,
        // so each injection builds a new list.
        return ImmutableList.copyOf(new BottomTabBarItem[]{
            // Item 0: Home
            new BottomTabBarItem(entryForTab(context, 0), R.string.home_tab_bar, R.drawable.home_tab_bar_selector,
                    true, R.string.home_tab_hint, "Dashboard"),

            // Item 1: Finder
            new BottomTabBarItem(entryForTab(context, 1), R.string.finder_tab_bar,
                    R.drawable.finder_tab_bar_selector, true, "Finder"),

            // Item 2: Plus Action Sheet
            new BottomTabBarItem(plusActionSheetNavigationEntry, R.string.action_sheet_tab_bar,
                    R.drawable.tab_plus_icon, false, -1, "Plus",
                    context.getString(R.string.plus_pulse_animation), splashTotalDuration),

            // Item 3: Search
            new BottomTabBarItem(entryForTab(context, 3), R.string.search_tab_bar,
                    R.drawable.search_tab_bar_selector, true, "Search"),

            // Item 4: More
            new BottomTabBarItem(entryForTab(context, 4), R.string.more_tab_bar,
                    R.drawable.more_tab_bar_selector, true, R.string.more_tab_hint, "NavMenu")
        });
    }

    @Named("view_models")
    @Provides
    ViewModel provideTabFragmentViewModel(List<BottomTabBarItem> tabBarItems) {
        // Unscoped, so every request builds a new view model over an immutable copy of the tab
        // list.
        return new BaymaxTabViewModel(ImmutableList.copyOf(tabBarItems));
    }

    @Named("DashboardProvider")
    @Provides
    @Singleton
    DashboardProvider provideDashboardProvider(@Named("DashboardSources") Set<CardSource> cardSources, ProxyFactory proxyFactory,
                                               Context context, @Named("DashboardCache") DashboardCache cache,
                                               ILocaleManager localeManager, LocationMonitor locationMonitor,
                                               CommonsMapConfiguration commonsMapConfiguration,
                                               AuthenticationManager authenticationManager,
                                               LiveConfigurations liveConfigurations) {
        // The thread is started before getLooper is called; on a thread that has not started,
        // getLooper returns null and the handler could not be built. Singleton scope keeps this to
        // one thread per component.
        HandlerThread dashboardSourcesThread = new HandlerThread("DashboardSources");
        dashboardSourcesThread.start();
        Handler dashboardSourcesHandler = new Handler(dashboardSourcesThread.getLooper());
        // Card sources are copied from the set into a list, so their order follows the set's
        // iteration order. Source work is posted to the dedicated handler, and the refresher is
        // proxied like the other managers.
        SourcesImpl dashboardSources = new SourcesImpl(dashboardSourcesHandler, new ArrayList<CardSource>(cardSources), cache,
                                                       proxyFactory.createProxy(new CardSourceRefresherImpl()));
        return new DashboardProviderImpl(context, dashboardSources, localeManager, locationMonitor,
                                         commonsMapConfiguration, authenticationManager, liveConfigurations);
    }

    @Named("view_models")
    @Provides
    ViewModel provideDashboardViewModel(@Named("DashboardProvider") DashboardProvider provider,
                                        AnalyticsHelper analyticsHelper, LocationMonitor locationMonitor,
                                        CommonsMapConfiguration commonsMapConfiguration,
                                        AuthenticationManager authenticationManager,
                                        PerformanceTrackingUtil performanceTrackingUtil,
                                        TutorialUtils tutorialUtils,
                                        AppLifecycleState appLifecycleState,
                                        BrazeHelper brazeHelper,
                                        Vendomatic vendomatic,
                                        AnalyticsUtil analyticsUtil) {
        // Unscoped: each request gets a new view model, but all of them share the singleton
        // dashboard provider.
        return new DashboardViewModelImpl(provider, analyticsHelper,
                                          authenticationManager, performanceTrackingUtil, tutorialUtils, appLifecycleState,
                                          brazeHelper, vendomatic, analyticsUtil);
    }

    @Named("more_adapters")
    @Provides
    public DelegateAdapter<?, ?> provideItemFeatureDelegateAdapter() {
        // Unscoped, so each injection gets a new adapter instance.
        return new TeldeRiaItemDelegateAdapter();
    }

    @Named("more_adapters")
    @Provides
    public DelegateAdapter<?, ?> provideSecondaryMenuItemDelegateAdapter() {
        return new MoreMenuItemDelegateAdapter();
    }

    @Named("more_adapters")
    @Provides
    public DelegateAdapter<?, ?> provideSecondaryMenuHeaderDelegateAdapter() {
        return new MoreMenuHeaderDelegateAdapter();
    }

    @Named("deep_link_finder_navigation_function")
    @Singleton
    @Provides
    Function1<Uri, IntentNavigationEntry> provideDeepLinkFinderNavigationFunction(final Context context) {
        // Every URI is forwarded unchanged as the intent data of a FinderActivity launch, which
        // leaves parsing of the link to that screen.
        return uri -> {
            final Intent intent = new Intent(context, FinderActivity.class);
            intent.setData(uri);
            return new IntentNavigationEntry.Builder(intent).build();
        };
    }

    @Singleton
    @Provides
    public DeepLinkConfig provideDeepLinkConfig(final Context context,
                                                @Named("default_deep_link_navigation_provider") final DeepLinkNavigationProvider defaultParkLibProvider,
                                                final Set<DeepLinkNavigationProvider> otherProviders) {
        // The default provider is added first, followed by the injected providers in set iteration
        // order.
        List<DeepLinkNavigationProvider> allProviders = Lists.newArrayList();
        allProviders.add(defaultParkLibProvider);
        allProviders.addAll(otherProviders);

        DeepLinkNavigationProvider compositeProvider =
                new DeepLinkProviderComposite(allProviders);
        return new DeepLinkConfig(compositeProvider);
    }

    @Singleton
    @Provides
    public DeepLinkManager provideDeepLinkManager(ProxyFactory proxyFactory, DeepLinkManagerImpl impl) {
        // Proxied like the other managers so its calls share the invocation cache and threading
        // rules.
        return proxyFactory.createProxy(impl);
    }


    @Singleton
    @Provides
    /**
     * Creates a generated UUID for uniquely identifying app session
     */
    public UUID provideAppSessionId() {
        // Singleton scope makes this one random id per component lifetime, regenerated only when
        // the graph is rebuilt.
        return UUID.randomUUID();
    }

    @Provides
    public ScheduledExecutorService provideScheduledExecutorServiceProvider() {
        // Unscoped: every injection creates a new single-thread executor.
        return Executors.newSingleThreadScheduledExecutor();
    }

    @Singleton
    @Provides
    AnalyticsHelper provideAnalyticsHelper(final AnalyticsEnvironment environment,
                                           final CrashHelper crashHelper,
                                           final AnalyticsListener analyticsListener) {
        // Analytics go through the Adobe-based helper, which receives the environment, crash
        // helper and listener.
        return new AdobeAnalyticsHelper(environment, crashHelper, analyticsListener);
    }

    @Singleton
    @Provides
    protected FeedbackConfig provideFeedbackConfiguration(Context context, Gson gson) {
        FeedbackConfig feedbackConfig = new FeedbackConfig();
        // Events are read from local resources with Gson once, when the singleton is first
        // requested.
        feedbackConfig.addEventsFromLocalResources(context, gson);
        return feedbackConfig;
    }

    @Singleton
    @Provides
    public DeepLinkNavigationProvider provideParkLibDeepLinks(final Context context,
                                                              @Named("deep_link_finder_navigation_function") final Function1<Uri, IntentNavigationEntry> finderDeepLinkProcessor,
                                                              final FacilityTypeContainer facilityTypeContainer,
                                                              final Lazy<FacilityRepository> facilityRepositoryLazy,
                                                              final CrashHelper crashHelper,
                                                              final FacilityDetailsNavigationProvider provider) {

        // Handlers come in three forms: the shared finder function, prebuilt entries and per-URI
        // lambdas. Lambdas that return null yield no navigation entry for that link.
        BaseDeepLinkNavigationProvider deepLinkNavigationProvider =
                new BaseDeepLinkNavigationProvider();
        deepLinkNavigationProvider.register(DeepLinkFinder.HOME.getLink(), finderDeepLinkProcessor);
        deepLinkNavigationProvider.register(DeepLinkFinder.SEARCH.getLink(), finderDeepLinkProcessor);
        deepLinkNavigationProvider.register(DeepLinkDashboard.DASHBOARD.getLink(), finderDeepLinkProcessor);
        deepLinkNavigationProvider.register(DeepLinkMoreScreen.MORE_SCREEN.getLink(), finderDeepLinkProcessor);
        // The help and privacy entries are built once, here, from the application context, and
        // reused for every matching link.
        deepLinkNavigationProvider.register(DeepLinkFinder.HELP.getLink(), new IntentNavigationEntry.Builder(AboutActivity.createIntent(context)).build());
        deepLinkNavigationProvider.register(DeepLinkFinder.PRIVACY.getLink(), new IntentNavigationEntry.Builder(PrivacyAndLegalFoundationActivity.createIntent(context)).build());
        // Only a non-empty url query parameter produces an ACTION_VIEW intent; a missing or empty
        // parameter returns null.
        deepLinkNavigationProvider.register("web_link", uri -> {
            final String webUrl = uri.getQueryParameter("url");
            if (!Strings.isNullOrEmpty(webUrl)) {
                final Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                return new IntentNavigationEntry.Builder(newIntent).build();
            }
            return null;
        });
        // The URI's contents are ignored; every match opens the hub screen.
        deepLinkNavigationProvider.register(DeepLinkFinder.STAR_WARS_GALAXYS_EDGE.getLink(),
                uri -> new IntentNavigationEntry.Builder(HubActivity.Companion.createIntent(context)).build());

        // The repository is behind Lazy, so it is created only when the first detail link arrives.
        // A missing facilityId or an id the repository cannot find both return null.
        deepLinkNavigationProvider.register(DeepLinkFinder.DETAIL.getLink(), uri -> {
            final String facilityId = uri.getQueryParameter("facilityId");
            if (facilityId != null) {
                final Facility facilityModel = facilityRepositoryLazy.get().findWithId(facilityId);
                if (facilityModel != null) {
                    final Facility facility = facilityModel;
                    return new IntentNavigationEntry.Builder(provider.getFacilityDetailsNavigationEntry(context,
                            new FacilityFinderItem(facility,
                                    facilityTypeContainer.lookupByFacility(facility)), false, new FacilityFilter.Builder().build(),
                            3, null, false)).build();
                }
            }
            return null;
        });

        // When the CTX parameter is present the player is launched with it; otherwise the player
        // starts with no context. Either way the entry is a single-top stack screen.
        deepLinkNavigationProvider.register(DeepLinkVideo.FULLSCREEN.getLink(), uri -> {
            Intent intent = null;
            String videoCtx = uri.getQueryParameter("CTX");
            if (videoCtx != null) {
                // getQueryParameter has already decoded the value once.
                intent = VideoPlayerActivity.getIntent(context, videoCtx);
            } else {
                intent = VideoPlayerActivity.getIntent(context);
            }
            return new IntentNavigationEntry.Builder(intent).withScreenType(ScreenType.STACK).singleTop().build();
        });

        // The finder link uses registerWithPrefixMatch rather than register, and it is routed to
        // the same finder function as the home and search links.
        deepLinkNavigationProvider.registerWithPrefixMatch(DeepLinkFinder.FINDER.getLink(), finderDeepLinkProcessor);

        // A missing or empty url is logged and reported as a handled exception, and no entry is
        // returned.
        deepLinkNavigationProvider.register(DeepLinkHybridPage.HYBRID_PAGE.getLink(), (uri) -> {

            final String url = uri.getQueryParameter("url");
            if(Strings.isNullOrEmpty(url)) {
                final Exception exception = new Exception("No url provided for deep linkL: "+uri);
                DLog.e("No url provided for deep link:", exception);
                crashHelper.recordHandledException(exception);
                return null;
            }

            // parseBoolean returns true only for "true" in any case, so an absent foundation or
            // hideTitle parameter (null) counts as false. The title may be null.
            final boolean isFoundation = Boolean.parseBoolean(uri.getQueryParameter("foundation"));

            final boolean hideTitle = Boolean.parseBoolean(uri.getQueryParameter("hideTitle"));
            final String title = uri.getQueryParameter("title");

            final Intent intentForUrl = HybridPageActivity.createIntent(context, url, title, hideTitle);

            // foundation=true opens the page as a FOUNDATION screen; any other value opens it on
            // the stack.
            return new IntentNavigationEntry.Builder(intentForUrl).withScreenType(isFoundation ? ScreenType.FOUNDATION : ScreenType.STACK).singleTop().build();
        });

        deepLinkNavigationProvider.register(DeepLinkHub.HUB.getLink(), (uri) -> {
            // The campaign id is passed through unchecked and may be null when the id parameter is
            // absent.
            final String campaignId = uri.getQueryParameter("id");
            final Intent intentForUrl = HubCampaignActivity.Companion.createIntent(context, campaignId);
            return new IntentNavigationEntry.Builder(intentForUrl).build();
        });

        return deepLinkNavigationProvider;
    }

    @Provides
    @Singleton
    protected BrazeHelper provideBrazeHelper(BrazeEnvironment brazeEnvironment,
                                             Context context) {
        // configure must run before getInstance so the returned instance picks up this API key,
        // FCM sender id and the enabled geofence settings.
        Appboy.configure(context, new AppboyConfig.Builder()
                .setApiKey(brazeEnvironment.getAppBoyApiKey())
                .setGeofencesEnabled(true)
                .setAutomaticGeofenceRequestsEnabled(true)
                .setFirebaseCloudMessagingSenderIdKey(brazeEnvironment.getAppBoyFCMSenderID())
                .build()
        );
        return new BrazeHelperImpl(Appboy.getInstance(context));
    }

    @Provides
    @Singleton
    OnboardingManager provideOnboardingManager(Context context,
                                               CBOnBoardingDAO cbOnBoardingDAO,
                                               GuestStageManager guestStageManager,
                                               OptedInState optedInState,
                                               AppVersionUtils appVersionUtils) {
        // Singleton, so onboarding state is held by one manager for the whole component.
        return new OnboardingManager(context, cbOnBoardingDAO, guestStageManager, optedInState, appVersionUtils);
    }

    @Provides
    @Singleton
    public UmConfiguration provideUmConfiguration(UmEnvironment umEnvironment, Context context, SecretConfig secretConfig) {
        // Service URLs and credentials come from the environment, while business unit, sender id
        // and update frequency come from string resources. The log level is translated from the
        // secret config's platform level.
        return new UmConfiguration.Builder()
                .withUmServiceBaseUrl(umEnvironment.getBaseServiceUrl())
                .withAuthzClientid(umEnvironment.getUmClientId())
                .withAuthzClientSecret(umEnvironment.getUmClientSecret())
                .withAuthzServiceUrl(umEnvironment.getAuthServiceUrl())
                .withBusinessUnit(context.getString(R.string.refUnifyBu))
                .withAppId(umEnvironment.getUmAppId())
                .withGcmSenderId(context.getString(R.string.gcmSenderId))
                .withLocationServicesEnabled(true)
                .withLocationServicesUpdateServerFrequency(context.getString(R.string.locationServicesUpdateServerFrequency))
                .withLogLevel(getUMLogLevel(secretConfig.getLogLevel()))
                .build();
    }

    @SuppressLint("VisibleForTests")
    private String getUMLogLevel(int logLevel) {
        // Maps platform log priorities to enum names: INFO, WARN and ERROR map to themselves,
        // ASSERT maps to NONE, and VERBOSE, DEBUG and any other value map to FULL. Example: 3
        // (Log.DEBUG) returns "FULL".
        switch(logLevel) {
            case Log.INFO:
                return UmLog.LogLevel.INFO.name();
            case Log.WARN:
                return UmLog.LogLevel.WARN.name();
            case Log.ERROR:
                return UmLog.LogLevel.ERROR.name();
            case Log.ASSERT:
                return UmLog.LogLevel.NONE.name();
            case Log.VERBOSE:
            case Log.DEBUG:
            default:
                return UmLog.LogLevel.FULL.name();
        }
    }

    @Provides
    @Singleton
    SplashAnimationConfig provideSplashAnimationConfig(Context context,
                                                       DisneyAnimationFileUtils disneyAnimationFileUtils,
                                                       LiveConfigurations liveConfigurations) {
        // Stays null unless one of the branches below succeeds, so consumers of this binding can
        // receive null.
        SplashAnimationConfig animationConfig = null;
        String animationUrl = null;
        Resources resources = context.getResources();
        // Resource fallback, kept when reading the live max duration throws. Live values are in
        // seconds and are scaled by 1000, so 8 becomes 8000.
        int animationMaxDuration = resources.getInteger(R.integer.distinctly_splash_total_duration);
        // If the URL read throws, animationUrl stays null and no config is built. If only the
        // duration read throws, the URL is kept and the resource duration is used.
        try{
            animationUrl = liveConfigurations.getDistinctlyDisneyAnimationUrl();
            animationMaxDuration = liveConfigurations.getDistinctlyDisneyMaxDuration() * 1000;
        } catch (NullPointerException e) {
            // Deliberately ignore.
            DLog.e("Null Live configurations.");
        }

        // First choice is a downloaded file for the current URL, after older animation files are
        // deleted. Otherwise the previously current file is used if the URL is still set. Both
        // paths need a positive duration, so a live value of 0 yields null.
        if(animationUrl != null && !animationUrl.isEmpty() &&
                disneyAnimationFileUtils.isFilePresentForUrl(animationUrl) && animationMaxDuration > 0) {
            disneyAnimationFileUtils.deleteOldAnimationFiles(animationUrl); //Delete old files if present
            animationConfig =  getSplashAnimationConfig(disneyAnimationFileUtils,
                    disneyAnimationFileUtils.getInternalStorageFilePathForUrl(animationUrl),
                    animationMaxDuration, context, resources);
        } else if (animationUrl != null && !animationUrl.isEmpty() &&
                disneyAnimationFileUtils.isCurrentAnimationFilePresent() && animationMaxDuration > 0) {
            animationConfig =  getSplashAnimationConfig(disneyAnimationFileUtils,
                    disneyAnimationFileUtils.getCurrentAnimationFilePath(),
                    animationMaxDuration, context, resources);
        }
        return animationConfig;
    }

    /*
     * Builds the splash config for the given animation file.
     * For .mp4 files the video duration is checked against the max duration;
     * returns null if it is too long or cannot be read.
     */
    private SplashAnimationConfig getSplashAnimationConfig (DisneyAnimationFileUtils disneyAnimationFileUtils,
                                                            String animationFilePath, int animationMaxDuration,
                                                            Context context, Resources resources) {
        // Only .mp4 files are measured; any other file is configured with the maximum duration as
        // its total duration.
        if(disneyAnimationFileUtils.checkExtension(animationFilePath, "mp4")) {
                    /*
                    Perform following steps to check video length is acceptable
                        1. Check length of new downloaded video/animation
                        2. If it is less than acceptable limit then create a config.
                        3. Else return null.
                     */
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(animationFilePath);
                // The duration metadata is in milliseconds. A null value makes parseLong throw,
                // which is caught and yields null. Example: with a max of 8000, a 6500 ms video
                // gets a config with duration 6500, while a 9000 ms video falls through to null.
                long splashVideoDuration = Long.parseLong(retriever.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION));
                if (splashVideoDuration <= animationMaxDuration) {
                    /* Create Animation Config for Video*/
                    return createSplashAnimationConfig(context, resources,
                            (int) splashVideoDuration, animationFilePath);
                }
            } catch (Exception e) {
                DLog.e(e, "Error reading MediaMetadata of downloaded file.");
            } finally {
                // Runs even after the early return, so the retriever is released on every path; a
                // failure while releasing is only logged.
                try {
                    retriever.release();
                } catch (Exception releaseException) {
                    DLog.e(releaseException, "Error releasing MediaMetadataRetriever.");
                }
            }
        } else {
            return createSplashAnimationConfig(context, resources,
                    animationMaxDuration, animationFilePath);
        }
        return null;
    }

    private SplashAnimationConfig createSplashAnimationConfig(Context context, Resources resources,
                                                              int duration, String animationFilePath) {
        // Images and colors are fixed resources; only the file path and total duration vary, and
        // fade durations come from integer resources.
        return new SplashAnimationConfig.Builder(context)
                .withTextColor(R.color.splash_text_color)
                .withAnimationFile(animationFilePath)
                .withLogoDrawable(R.drawable.splash_brand_logo)
                .withSponsorDrawable(R.drawable.splash_sponsor_logo)
                .withBackgroundDrawable(R.drawable.splash_background)
                .withTotalDuration(duration)
                .withFadeInDuration(resources.getInteger(R.integer.distinctly_splash_fade_in_duration))
                .withFadeOutDuration(resources.getInteger(R.integer.distinctly_splash_fade_out_duration))
                .build();
    }

    @Provides
    @Singleton
    ParkDelegatingWorkerFactory provideDelegatingWorkerFactory(Set<WorkerFactory> workerFactories) {
        // The delegating factory is built over the whole injected set of worker factories.
        return new ParkDelegatingWorkerFactory(workerFactories);
    }

    @Named("view_models")
    @Provides
    ViewModel provideActionSheetViewModel(ActionSheetViewModel actionSheetViewModel) {
        // Binds the injected instance as a ViewModel under the view_models name without changing
        // it.
        return actionSheetViewModel;
    }

    @Provides
    @Singleton
    protected DynamicLinkHandler provideDynamicLinkHandler(FinderDynamicLinkHandler dynamicLinkHandler) {
        // Singleton binding that makes the Finder handler the DynamicLinkHandler implementation.
        return dynamicLinkHandler;
    }

    @Named("view_models")
    @Provides
    ViewModel provideMoreLinkingViewModel(MoreLinkingViewModelImpl moreLinkingViewModelImpl) {
        return moreLinkingViewModelImpl;
    }

    @Named("view_models")
    @Provides
    public ViewModel provideMoreViewModel(MoreViewModel moreViewModel) {
        return moreViewModel;
    }

    @Provides
    @Named("DashboardSources")
    CardSource provideOnboardingSource(OnboardingSource onboardingSource) {
        // Exposes the onboarding source as a CardSource under the DashboardSources name.
        return onboardingSource;
    }

    @Provides
    @Singleton
    protected WorkerFactory provideParkLibWorkerFactory(ParkWorkerFactory parkWorkerFactory) {
        // Singleton binding that exposes ParkWorkerFactory as a WorkerFactory.
        return parkWorkerFactory;
    }

    @Named("view_models")
    @Provides
    public ViewModel provideSplashViewModel(SplashViewModel splashViewModel) {
        // Unscoped binding of the injected splash view model under the view_models name.
        return splashViewModel;
    }

}
