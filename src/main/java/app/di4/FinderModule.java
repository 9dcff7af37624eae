/*
 * Supplies the Dagger bindings for the finder app: system services, sync-backed repositories, HTTP
 * interceptors, analytics and messaging, dashboard and tab view models, deep-link navigation and
 * the splash animation. Most repositories share the `@Named("finderDB")` DatabaseSyncManager, and
 * each reads the channels it is given from it. Several string keys tie bindings together: the
 * map-type keys on MapDataSource and on the header classes are the same strings the deep-link
 * entries pass to CuratedMapActivity. Deep links flow through one NavigationRegistry, which is
 * added to the NavigationEntryProvider set and then wrapped, after the default provider, by
 * DeepLinkConfig. The ProxyFactory built from the InvocationCallableFactory wraps several
 * services, so sticky results are posted back on the main looper.
 */
package app.di4;

import com.evtetec.wdpro.ma.support.core.vm.ViewModelKey;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.ViewModel;
import androidx.work.Configuration;
import androidx.work.WorkerFactory;

import park.about.data.AboutRepository;
import park.about.data.DefaultAboutRepository;
import analytics.DashboardAnalytics;
import app.glue.AppVersionChecker;
import support.bottombar.BottomBarItem;
import app.cache.ApiPageCache;
import app.cache.PageCache;
import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.evtetec.wdpro.valdelio.DialogFragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.valdelio.ScreenType;
import com.evtetec.wdpro.commons.MapConfiguration;
import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.commons.deeplink.CompositeNavigationEntryProvider;
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.commons.deeplink.FinderLink;
import com.evtetec.wdpro.commons.deeplink.HomescreenLink;
import com.evtetec.wdpro.commons.deeplink.HubLink;
import com.evtetec.wdpro.commons.deeplink.HybridPageLink;
import com.evtetec.wdpro.commons.deeplink.MapLink;
import com.evtetec.wdpro.commons.deeplink.MoreScreenDeepLink;
import com.evtetec.wdpro.commons.deeplink.NavigationEntryProvider;
import com.evtetec.wdpro.commons.deeplink.NavigationRegistry;
import com.evtetec.wdpro.commons.deeplink.ProfileDeepLink;
import com.evtetec.wdpro.commons.deeplink.UriTransformer;
import com.evtetec.wdpro.commons.deeplink.VideoDeepLink;
import com.evtetec.wdpro.commons.monitor.DeviceLocationMonitor;
import com.evtetec.wdpro.commons.monitor.FakeLocationManager;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.commons.settings.SecretConfig;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.TeldeRiaAnalytics;
import com.evtetec.wdpro.facility.model.FinderConfigurationModel;
import com.evtetec.wdpro.facilityui.activities.CuratedMapActivity;
import com.evtetec.wdpro.facilityui.activities.HybridPageActivity;
import com.evtetec.wdpro.httpclient.ConnectivityInterceptor;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.httpclient.HttpTransport;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.midichlorian.InvocationCallableFactory;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.midichlorian.StickyEventPoster;
import com.evtetec.wdpro.midichlorian.UIThreadEnforcer;
import com.evtetec.wdpro.park.activities.AboutActivity;
import com.evtetec.wdpro.park.activities.FinderActivity;
import com.evtetec.wdpro.park.activities.HubCampaignActivity;
import com.evtetec.wdpro.park.activities.ParkLibVideoPlayerActivity;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;
import com.evtetec.wdpro.park.activities.SplashActivity;
import com.evtetec.wdpro.park.checklist.ChecklistActivity;
import com.evtetec.wdpro.park.linking.LinkingHubActivity;
import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingActivity;
import com.evtetec.wdpro.park.tutorial.TutorialActivity;
import com.evtetec.wdpro.park.user_event.UserEventManager;
import com.evtetec.wdpro.profile_ui.avatar_selector.presentation.view.AvatarSelectorFragment;
import com.evtetec.wdpro.profile_ui.ui.activities.ProfileFoundationActivity;
import com.evtetec.wdpro.ref_unify_messaging.ui.SubscriptionListsActivity;
import com.evtetec.wdpro.support.activities.CallDialogActivity;
import com.evtetec.wdpro.support.dashboard.CardSource;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.gson.JsonParser;
import com.squareup.otto.StickyEventBus;
import app.facility4.LiveConfigurations;
import app.core.AnimationFileCache;
import app.core.EnergyStateTracker;
import app.core.ForegroundTracker;
import app.dashboard.CardCache;
import app.dashboard.CardRefresherImpl;
import app.dashboard.CardRepositoryState;
import app.dashboard.CardsRepository;
import app.dashboard.DashboardProviderImpl;
import app.dashboard.DashboardViewModelImpl;
import app.facility.data.BlockoutLookup;
import app.facility.data.CategorySource;
import app.facility.data.CharacterSource;
import app.facility.data.DynamicActionSheetSource;
import app.facility.data.ExperienceSource;
import app.facility.data.ExtendedCategorySource;
import app.facility.data.FacilityRepository;
import app.facility.data.FeaturedHappeningSource;
import app.facility.data.FinderConfigSource;
import app.facility.data.ForecastedWaitTimeSource;
import app.facility.data.HealthSource;
import app.facility.data.MealPeriodSource;
import app.facility.data.ProviderSource;
import app.facility.data.ScheduleSource;
import app.facility.data.SearchSuggestionSource;
import app.facility.data.WaitTimeSource;
import app.deeplink.InterceptorHandler;
import app.deeplink.PermissionsDeepLinkInterceptor;
import app.diagnostics.BandwidthSampler;
import app.device.BluetoothEnrollmentSource;
import app.device.DigitalPassEnrollmentSource;
import app.device.LocationEnrollmentSource;
import app.device.NotificationsEnrollmentSource;
import app.about.AboutViewModel;
import app.about.ActionSheetFragment;
import app.facility.FacilityDataManager;
import app.facility.FacilityDataService;
import app.facility.FacilityTypeResolver;
import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItemWrapper;
import kotlin.jvm.functions.Function1;
import app.http.interceptor.LocaleHeaderInterceptor;
import app.viewmodel.FacilityDetailsMapNavigationProvider;
import app.viewmodel.FacilityDetailsNavigationProvider;
import dagger.Lazy;
import app.deeplink.di.DeepLinkHandler;
import app.deeplink.di.DeepLinkHandlerImpl;
import locale.LocaleKey;
import locale2.LocaleProvider;
import app.map2.AudioToursDataSource;
import app.map2.CuratedMapDataSource;
import app.map2.FinderMapDataSource;
import app.map2.MapDataSource;
import app.map2.MapDataSourceFactory;
import app.map2.MapDataSourceRouter;
import app.detailmap.DetailMapRequester;
import app.detailmap.DetailMapRequesterImpl;
import app.facility.map2.CuratedMapHeaderFragment;
import app.facility.map2.FinderHeaderFragment;
import app.menu.FeatureHeaderAdapter;
import app.menu.TeldeRiaRowAdapter;
import app.menu.MenuHeaderAdapter;
import app.menu.MenuItemAdapter;
import analytics3.BrazeService;
import analytics3.BrazeServiceImpl;
import analytics3.FeedLabels;
import com.evtetec.wdpro.park.httpclient.interceptors.SoftLaunchInterceptor;
import network.HeaderInterceptor;
import network.SpeedTrackingInterceptor;
import onboarding2.ClientCardSourceWrapper;
import onboarding2.GuestStageResolver;
import onboarding2.OnboardingManager;
import analytics.products.ProductListFormatter;
import recommender.RecommenderMapRepository;
import app.welderel.DatabaseStateRegistry;
import app.dashboard3.AppConfig;
import app.dashboard2.ShowcaseDataSource;
import splash.SplashAnimationConfig;
import splash.SplashAnimationHelper;
import app.dashboard.store.AnalyticsWatcherRepository;
import app.dashboard.store.BlockoutRepository;
import app.dashboard.store.CategoryRepository;
import app.dashboard.store.CharacterRepository;
import app.dashboard.store.CouchbaseFacilityRepository;
import app.dashboard.store.CouchbaseWaitTimeRepository;
import app.dashboard.store.DynamicActionSheetRepository;
import app.dashboard.store.ExperienceCTAsRepository;
import app.dashboard.store.ExperienceConfigRepository;
import app.dashboard.store.ExtendedCategoryRepository;
import app.dashboard.store.FacilityMealPeriodDao;
import app.dashboard.store.FeaturedHappeningRepository;
import app.dashboard.store.FinderConfigRepository;
import app.dashboard.store.ForecastedWaitTimeRepository;
import app.dashboard.store.HealthCheckRepository;
import app.dashboard.store.OnBoardingModuleDao;
import app.dashboard.store.ScheduleRepository;
import app.dashboard.store.SearchSuggestionRepository;
import app.sync.Channel;
import app.sync.DatabaseSyncManager;
import app.settings.TabsViewModel;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.analytics.AdobeAnalyticsHelper;
import com.evtetec.wdpro.analytics.AnalyticsListener;
import app.tracking.AnalyticsSecretConfig;
import app.tracking.AnalyticsTracker2;
import app.tracking.CrashHelper;
import app.permissions3.UpgradeChecker;
import app.videoplayer.VideoPlayerContract;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

@Module
public class FinderModule {
    @Singleton
    @Provides
    static InterceptorHandler provideInterceptorHandler(Set<UriTransformer> interceptors) {
        return new InterceptorHandler(interceptors);
    }

    @Singleton
    @Provides
    public UUID provideUniqueId() {
        return UUID.randomUUID();
    }

    /**
     * The system-service lookup returns an Object, so the cast is needed. One instance serves the
     * whole component.
     */
    @Singleton
    @Provides
    AccessibilityManager provideAccessibilityManager(Context context) {
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Blockout lookups read the BLOCKOUT_DATES channel of the finder database. DateUtils is passed
     * in so the repository can interpret the dates it stores.
     */
    @Singleton
    @Provides
    protected BlockoutLookup provideBlockoutDatesRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager, DateUtils dateUtils) {
        return new BlockoutRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.BLOCKOUT_DATES), dateUtils);
    }

    /**
     * `Sets.newHashSet` receives the array as its varargs, so the result holds exactly the splash
     * and tutorial activity classes, in no guaranteed order.
     */
    @Singleton
    @Provides
    protected Set<Class<? extends CommonsBaseActivity>> provideStartupActivityClasses() {
        return Sets.newHashSet(new Class[]{SplashActivity.class, TutorialActivity.class});
    }

    /**
     * Four methods share this qualifier. Each wraps a different enrollment source under the key that
     * OnboardingSource reads it by.
     */
    @Named("ClientCardSourceMap")
    @Provides
    @IntoMap
    @StringKey("bluetooth_permissions")
    public ClientCardSourceWrapper provideBluetoothClientCardSource(BluetoothEnrollmentSource bluetoothEnrollmentSource) {
        return new ClientCardSourceWrapper(bluetoothEnrollmentSource);
    }

    /**
     * Callers get a proxy from the ProxyFactory rather than the FacilityDataManager itself. Calls
     * therefore go through the invocation machinery built in provideInvocationCallableFactory and
     * provideProxyFactory.
     */
    @Singleton
    @Provides
    FacilityDataService createProxyInstance(ProxyFactory proxyFactory, FacilityDataManager facilityDataManager) {
        return proxyFactory.createProxy(facilityDataManager);
    }

    @Singleton
    @Provides
    protected BrazeService provideBrazeMessaging(FeedLabels feedLabels, Context context) {
        Braze.configure(context, new BrazeConfig.Builder().setApiKey(feedLabels.getFeedTitle()).setGeofencesEnabled(true).setAutomaticGeofenceRequestsEnabled(true).setFirebaseCloudMessagingSenderIdKey(feedLabels.getFeedId()).build());
        return new BrazeServiceImpl(Braze.getInstance(context));
    }

    /**
     * The environment locale is fixed by two string resources, language and region.
     * LocaleHeaderInterceptor later sends it on each HTTP request.
     */
    @Singleton
    @Provides
    LocaleKey provideEnvironmentLocale(Context context) {
        return new LocaleKey(context.getString(StringResources.environment_language), context.getString(StringResources.environment_region));
    }

    @Provides
    ExperienceCTAsRepository provideExperienceRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new ExperienceCTAsRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.EXPERIENCE));
    }

    @Singleton
    @Provides
    LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Onboarding module data comes from the MOBILE_NETWORK channel. OnboardingManager, provided
     * below, reads this DAO.
     */
    @Singleton
    @Provides
    protected OnBoardingModuleDao provideMobileNetworkRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new OnBoardingModuleDao(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.MOBILE_NETWORK));
    }

    @Singleton
    @Provides
    PowerManager providePowerManager(Context context) {
        return (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Categories draw on two channels, CATEGORIES and CATEGORY_LIST, which are handed to the
     * repository in that order.
     */
    @Singleton
    @Provides
    protected CategorySource provideCategoriesRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new CategoryRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.CATEGORIES), databaseSyncManager.getChannel(Channel.ChannelName.CATEGORY_LIST));
    }

    /**
     * The map screens' data source by map type (MapDataSourceRouter, the MapDataSourceFactory that
     * GenericMapFragment's view model asks): the recommender's map, tab 1's finder map and the
     * curated maps.
     */
    @Singleton
    @Provides
    @IntoMap
    @StringKey("RecommenderMap")
    MapDataSource bindAdapter(RecommenderMapRepository mapDataSourceAdapter) {
        return mapDataSourceAdapter;
    }

    @Provides
    @IntoMap
    @StringKey("FinderMap")
    MapDataSource bindFinderMapDataSource(FinderMapDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @IntoMap
    @StringKey("CuratedMap")
    MapDataSource bindCuratedMapDataSource(CuratedMapDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @IntoMap
    @StringKey("AudioToursMap")
    MapDataSource bindAudioToursDataSource(AudioToursDataSource dataSource) {
        return dataSource;
    }

    /**
     * Callers that ask for the MapDataSourceFactory receive the router itself, which is built from
     * the map-type keyed MapDataSource entries above.
     */
    @Provides
    MapDataSourceFactory provideMapDataSourceFactory(MapDataSourceRouter router) {
        return router;
    }

    /**
     * The recommender map's facility details (RecommenderMapRepository).
     */
    @Provides
    DetailMapRequester provideDetailMapRequester(DetailMapRequesterImpl detailMapRequester) {
        return detailMapRequester;
    }

    /**
     * GenericMapFragment's header by map type: the finder map's category and filter selectors; the
     * curated maps (opened by CuratedMapActivity) show the header model their data source gives.
     */
    @Provides
    @IntoMap
    @StringKey("FinderMap")
    Class<?> provideFinderMapHeader() {
        return FinderHeaderFragment.class;
    }

    @Provides
    @IntoMap
    @StringKey("CuratedMap")
    Class<?> provideCuratedMapHeader() {
        return CuratedMapHeaderFragment.class;
    }

    @Provides
    @IntoMap
    @StringKey("AudioToursMap")
    Class<?> provideAudioToursMapHeader() {
        return CuratedMapHeaderFragment.class;
    }

    @Provides
    @IntoMap
    @StringKey("RecommenderMap")
    Class<?> provideRecommenderMapHeader() {
        return CuratedMapHeaderFragment.class;
    }

    /**
     * Character appearances are read from the CHARACTERS_APPEARANCES channel of the shared finder
     * database.
     */
    @Singleton
    @Provides
    protected CharacterSource provideCharacterAppearancesRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new CharacterRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.CHARACTERS_APPEARANCES));
    }

    @Named("DashboardProvider")
    @Singleton
    @Provides
    CardRepositoryState provideDashboardProvider(@Named("DashboardSources") Set<CardSource> set, ProxyFactory proxyFactory, Context context, @Named("DashboardCache") CardCache cardCache, LocaleProvider localeProvider, LocationMonitor locationMonitor, MapConfiguration mapConfiguration, AuthenticationManager authenticationManager, LiveConfigurations liveConfigurations, @Named("ioDispatcher") CoroutineDispatcher ioDispatcher) {
        // The HandlerThread must be started before `getLooper()`. On a thread that is not alive,
        // getLooper returns null, and the Handler constructor would fail.
        HandlerThread handlerThread = new HandlerThread("DashboardSources");
        handlerThread.start();
        // Work posted to this handler runs on the "DashboardSources" thread, not on the main
        // thread.
        Handler handler = new Handler(handlerThread.getLooper());
        // The source set is copied into an ArrayList, so card sources follow the set's iteration
        // order. The refresher is wrapped by the ProxyFactory like the other proxied services.
        return new DashboardProviderImpl(context, new CardsRepository(handler, new ArrayList<>(set), cardCache, proxyFactory.createProxy(new CardRefresherImpl())), localeProvider, locationMonitor, mapConfiguration, authenticationManager, liveConfigurations, ioDispatcher);
    }

    /**
     * The view model is added to the `"view_models"` map under the DashboardViewModelImpl class
     * key. It is not scoped, so each creation calls `provider.get()` for a ShowcaseDataSource.
     */
    @IntoMap
    @ViewModelKey(DashboardViewModelImpl.class)
    @Named("view_models")
    @Provides
    ViewModel provideDashboardViewModel(@Named("DashboardProvider") CardRepositoryState cardRepositoryState, AnalyticsHelper analyticsHelper, LocationMonitor locationMonitor, MapConfiguration mapConfiguration, AuthenticationManager authenticationManager, EnergyStateTracker energyStateTracker, UpgradeChecker upgradeChecker, ForegroundTracker foregroundTracker, BrazeService brazeService, DashboardAnalytics dashboardAnalytics, Provider<ShowcaseDataSource> provider, @Named("ioDispatcher") CoroutineDispatcher ioDispatcher, UserEventManager userEventManager, VideoPlayerContract videoPlayerContract, Optional<DatabaseStateRegistry> optional) {
        return new DashboardViewModelImpl(cardRepositoryState, analyticsHelper, authenticationManager, energyStateTracker, upgradeChecker, foregroundTracker, brazeService, dashboardAnalytics, provider.get(), ioDispatcher, userEventManager, videoPlayerContract, optional);
    }

    /**
     * A single default HttpApiClient over a new HttpTransport is shared across the component.
     */
    @Singleton
    @Provides
    HttpApiClient provideHttpClient() {
        return new HttpApiClient.DefaultClient(new HttpTransport());
    }

    @Singleton
    @Provides
    public DeepLinkConfig provideDeepLinkManager(Context context, @Named("default_deep_link_navigation_provider") NavigationEntryProvider navigationEntryProvider, Set<NavigationEntryProvider> set) {
        List list = Lists.newArrayList();
        list.add(navigationEntryProvider);
        list.addAll(set);
        return new DeepLinkConfig(new CompositeNavigationEntryProvider(list));
    }

    /**
     * One function turns any URI into a FinderActivity intent with the URI as its data. The
     * registry reuses it for home, search, dashboard, more-screen and finder links, so
     * FinderActivity reads the link itself.
     */
    @Named("deep_link_finder_navigation_function")
    @Singleton
    @Provides
    Function1<Uri, IntentNavigationEntry> provideDeepLinkFinderNavigation(Context context) {
        return uri -> {
            Intent intent = new Intent(context, FinderActivity.class);
            intent.setData(uri);
            return new IntentNavigationEntry.Builder(intent).build();
        };
    }

    /**
     * As with the facility service, callers get a ProxyFactory proxy around DeepLinkHandlerImpl
     * instead of the implementation.
     */
    @Singleton
    @Provides
    public DeepLinkHandler createServiceProxy(ProxyFactory proxyFactory, DeepLinkHandlerImpl deepLinkHandlerImpl) {
        return proxyFactory.createProxy(deepLinkHandlerImpl);
    }

    /**
     * Every WorkerFactory in the set is handed to one MultiWorkerFactory, which
     * provideWorkManagerConfiguration installs as WorkManager's factory.
     */
    @Singleton
    @Provides
    MultiWorkerFactory provideWorkerFactories(Set<WorkerFactory> set) {
        return new MultiWorkerFactory(set);
    }

    @Named("ClientCardSourceMap")
    @Provides
    @IntoMap
    @StringKey("digital_pass")
    public ClientCardSourceWrapper provideDigitalPassClientCardSource(DigitalPassEnrollmentSource digitalPassEnrollmentSource) {
        return new ClientCardSourceWrapper(digitalPassEnrollmentSource);
    }

    /**
     * The action sheet repository reads the ACTIONSHEET channel and receives CrashHelper so it can
     * record failures.
     */
    @Singleton
    @Provides
    protected DynamicActionSheetSource provideActionSheetRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager, CrashHelper crashHelper) {
        return new DynamicActionSheetRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.ACTIONSHEET), crashHelper);
    }

    /**
     * Experience configuration also reads the EXPERIENCE channel. The deep-link registry calls
     * `experienceSource.getConfiguration()` on it to find the `"hybridUrl"` validation pattern.
     */
    @Singleton
    @Provides
    protected ExperienceSource provideExperienceConfig(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new ExperienceConfigRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.EXPERIENCE));
    }

    /**
     * Extended categories have their own EXTENDED_CATEGORIES channel.
     */
    @Singleton
    @Provides
    ExtendedCategorySource provideExtendedCategoriesRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new ExtendedCategoryRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.EXTENDED_CATEGORIES));
    }

    /**
     * Facilities are built from the FACILITIES and CATEGORY_FILTERS channels. The
     * featured-happenings and meal-period bindings receive this singleton, and the deep links
     * reach it through Lazy.
     */
    @Singleton
    @Provides
    protected FacilityRepository provideFacilitiesRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new CouchbaseFacilityRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.FACILITIES), databaseSyncManager.getChannel(Channel.ChannelName.CATEGORY_FILTERS));
    }

    /**
     * Live facility status, served as a WaitTimeSource, comes from the FACILITY_STATUS channel.
     */
    @Singleton
    @Provides
    protected WaitTimeSource provideFacilityStatusRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new CouchbaseWaitTimeRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.FACILITY_STATUS));
    }

    /**
     * Besides its own channel, the featured happenings repository gets the facility repository and
     * the version checker, so entries can be checked against facilities and app versions.
     */
    @Singleton
    @Provides
    protected FeaturedHappeningSource provideFeaturedHappeningsRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager, FacilityRepository facilityRepository, AppVersionChecker appVersionChecker, Context context) {
        return new FeaturedHappeningRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.FEATURED_HAPPENINGS), facilityRepository, appVersionChecker, context);
    }

    /**
     * The four `"more_adapters"` bindings use the int keys 1001 to 1004, and each key maps to one
     * ViewHolderDelegate. A repeated key would make Dagger reject the map.
     */
    @Named("more_adapters")
    @Provides
    @IntoMap
    @IntKey(1002)
    public ViewHolderDelegate<?, ?> provideMoreAdapter() {
        return new FeatureHeaderAdapter();
    }

    /**
     * FinderConfigRepository reads the EXPERIENCE channel. createFinderTabs takes the first
     * FinderConfigurationModel from it to configure the tab bar.
     */
    @Singleton
    @Provides
    protected FinderConfigSource provideExperienceCache(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new FinderConfigRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.EXPERIENCE));
    }

    /**
     * Forecasted wait times come from the FORECASTED_WAIT_TIME channel.
     */
    @Singleton
    @Provides
    ForecastedWaitTimeSource provideForecastedWaitTimeRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new ForecastedWaitTimeRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.FORECASTED_WAIT_TIME));
    }

    /**
     * The HealthSource binding is backed by the DASHBOARD channel.
     */
    @Singleton
    @Provides
    protected HealthSource provideDashboardRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new HealthCheckRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.DASHBOARD));
    }

    /**
     * The About view model is built directly over the EXPERIENCE channel. It is not scoped, so
     * each view-model creation gets a new instance.
     */
    @IntoMap
    @ViewModelKey(AboutViewModel.class)
    @Named("view_models")
    @Provides
    ViewModel provideExperienceViewModel(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new AboutViewModel(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.EXPERIENCE));
    }

    /**
     * If the build is not a release, the HTTP log level is set to FULL once, when this factory is
     * provided. The returned factory builds a new interceptor list on every call, always in the
     * same order: locale header, speed tracking, connectivity, common headers, an optional
     * soft-launch interceptor, then the app-specific interceptors. The two AppConfig parameters
     * are different types: one supplies environment flags, the other build info.
     */
    @Singleton
    @Provides
    HttpApiClient.InterceptorFactory provideHttpClientBuilder(final AppConfig appConfig, final LocaleKey localeKey, final SpeedTrackingInterceptor speedTrackingInterceptor, com.evtetec.wdpro.commons.AppConfig buildInfo, final Context context, final ConnectivityInterceptor clientInterceptor, @Named("AppSpecificInterceptors") final List<Interceptor> list) {
        if (!buildInfo.isRelease()) {
            HttpApiClient.setLogLevel(HttpApiClient.LogLevel.FULL);
        }
        return () -> {
            List interceptors = Lists.newArrayList();
            interceptors.add(new LocaleHeaderInterceptor(localeKey));
            interceptors.add(speedTrackingInterceptor);
            interceptors.add(clientInterceptor);
            interceptors.add(new HeaderInterceptor(context));
            // Only one soft-launch interceptor is added. If both flags are true, the prod-C branch
            // wins and the stage branch is skipped.
            if (appConfig.isProdCEnabled()) {
                interceptors.add(new SoftLaunchInterceptor("CCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCCC"));
            } else if (appConfig.isStageEnabled()) {
                interceptors.add(new SoftLaunchInterceptor("YYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYYY"));
            }
            // App-specific interceptors always go last, after the shared ones and any soft-launch
            // interceptor.
            if (!list.isEmpty()) {
                interceptors.addAll(list);
            }
            return interceptors;
        };
    }

    /**
     * Sticky events are looked up on the caller's thread. Each post, however, is handed to a
     * main-looper Handler, so `bus.postSticky` always runs on the main thread whatever thread
     * finishes the invocation.
     */
    @Singleton
    @Provides
    InvocationCallableFactory provideInvocationCallableFactory(StickyEventBus bus, InvocationCache invocationCache) {
        return new InvocationCallableFactory(invocationCache, new StickyEventPoster() {
            private Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public Set<String> getStickyListenerIds(Class cls) {
                return bus.getInstanceEventListerIds(cls);
            }

            @Override
            public void postEvent(Object obj, Set<String> set) {
                // The post is deferred, so listeners see the event on a later main-loop pass, not
                // during this call, even when the caller is already on the main thread.
                this.handler.post(() -> bus.postSticky(obj, set));
            }
        });
    }

    @Named("more_adapters")
    @Provides
    @IntoMap
    @IntKey(1001)
    public ViewHolderDelegate<?, ?> provideMoreAdapter2() {
        return new TeldeRiaRowAdapter();
    }

    /**
     * When AppConfig gives no location, the real device monitor is used. Otherwise the fake
     * manager is set to that location once, at provision time, and it replaces the device monitor
     * for the whole component.
     */
    @Singleton
    @Provides
    LocationMonitor provideLocationMonitor(AppConfig appConfig, DeviceLocationMonitor deviceLocationMonitor, FakeLocationManager fakeLocationManager) {
        String location = appConfig.getLocation();
        if (location == null) {
            return deviceLocationMonitor;
        }
        // `selectLocation` must run before the fake manager is returned, so consumers never see it
        // without a location.
        fakeLocationManager.selectLocation(location);
        return fakeLocationManager;
    }

    @Named("ClientCardSourceMap")
    @Provides
    @IntoMap
    @StringKey("location_permissions")
    public ClientCardSourceWrapper provideLocationClientCardSource(LocationEnrollmentSource locationEnrollmentSource) {
        return new ClientCardSourceWrapper(locationEnrollmentSource);
    }

    /**
     * Meal periods read the CALENDAR channel, which ScheduleRepository also reads, and they use
     * the facility repository.
     */
    @Singleton
    @Provides
    protected MealPeriodSource provideCalendarRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager, DateUtils dateUtils, FacilityRepository facilityRepository) {
        return new FacilityMealPeriodDao(databaseSyncManager, dateUtils, databaseSyncManager.getChannel(Channel.ChannelName.CALENDAR), facilityRepository);
    }

    /**
     * One BandwidthSampler instance is shared, so all of its users see the same samples.
     */
    @Singleton
    @Provides
    BandwidthSampler provideHelper() {
        return new BandwidthSampler();
    }

    @Named("ClientCardSourceMap")
    @Provides
    @IntoMap
    @StringKey("notifications_permissions")
    public ClientCardSourceWrapper provideNotificationsClientCardSource(NotificationsEnrollmentSource notificationsEnrollmentSource) {
        return new ClientCardSourceWrapper(notificationsEnrollmentSource);
    }

    /**
     * The onboarding manager reads the DAO from the MOBILE_NETWORK channel, together with the
     * guest stage and version checks.
     */
    @Singleton
    @Provides
    OnboardingManager provideCardSourceProvider(Context context, OnBoardingModuleDao onBoardingModuleDao, GuestStageResolver guestStageResolver, AppVersionChecker appVersionChecker) {
        return new OnboardingManager(context, onBoardingModuleDao, guestStageResolver, appVersionChecker);
    }

    /**
     * The finder config is copied into three holders owned by createFinderTabs: the more-screen
     * analytics action, its data map and the action-sheet version flag. If the model has no
     * config, no holder changes, so the caller keeps `""`, an empty map and FALSE.
     */
    private static void applyFinderConfig(AppVersionChecker appVersionChecker, AtomicReference<String> atomicReference, Map<String, String> map, FinderConfigurationModel finderConfigurationModel, AtomicReference<Boolean> atomicReference2) {
        TeldeRiaAnalytics teldeRiaAnalytics = null;
        FinderConfigurationModel.FinderConfig config = finderConfigurationModel.getConfig();
        if (config != null) {
            teldeRiaAnalytics = finderConfigurationModel.getConfig().getMoreScreenAnalytics();
        }
        if (config != null) {
            if (teldeRiaAnalytics != null) {
                String action = teldeRiaAnalytics.getAction();
                // A null action leaves the holder at its previous value instead of writing null
                // into it.
                if (action != null) {
                    atomicReference.set(action);
                }
                Map<String, String> data = teldeRiaAnalytics.getData();
                // `putAll` merges the data into the caller's map. Keys already present are
                // overwritten.
                if (data != null) {
                    map.putAll(data);
                }
            }
            // This flag is written whenever config exists, even if the more-screen analytics block
            // is missing.
            atomicReference2.set(appVersionChecker.isRequiredBelowAppVersion(config.getActionSheetMinAppVersion(), false));
        }
    }

    /**
     * A single NavigationRegistry is built and added to the NavigationEntryProvider set. Some
     * links are mapped to entries created once, here. Others are mapped to functions that run on
     * each URI and return null when the link cannot be served. Facility lookups go through the
     * Lazy repository, so it is first created when a link needs it, not when the registry is
     * provided.
     */
    @Singleton
    @Provides
    @IntoSet
    public NavigationEntryProvider provideDeepLinkNavigationProvider(final Context context, @Named("deep_link_finder_navigation_function") final Function1<Uri, IntentNavigationEntry> function1, final FacilityTypeResolver facilityTypeResolver, final Lazy<FacilityRepository> facilityRepository, final CrashHelper crashHelper, final AppVersionChecker appVersionChecker, final LiveConfigurations liveConfigurations, final FacilityDetailsNavigationProvider aiDelegate, final SecretConfig secretConfig, final ExperienceSource experienceSource, final FacilityDetailsMapNavigationProvider facilityDetailsMapNavigation) {
        NavigationRegistry navigationRegistry = new NavigationRegistry();
        // These five links share one function, and each opens FinderActivity with the incoming URI
        // as the intent data.
        navigationRegistry.register(FinderLink.HOME.getLink(), function1);
        navigationRegistry.register(FinderLink.SEARCH.getLink(), function1);
        navigationRegistry.register(HomescreenLink.DASHBOARD.getLink(), function1);
        navigationRegistry.register(MoreScreenDeepLink.MORE_SCREEN.getLink(), function1);
        // Help and privacy are fixed entries whose intents are created once, when the registry is
        // provided, and reused for every matching link.
        navigationRegistry.register(FinderLink.HELP.getLink(), new IntentNavigationEntry.Builder(AboutActivity.createIntent(context)).build());
        navigationRegistry.register(FinderLink.PRIVACY.getLink(), new IntentNavigationEntry.Builder(PrivacyAndLegalFoundationActivity.createIntent(context)).build());
        // A web link opens its `url` parameter in an external VIEW intent, but only if it fully
        // matches the `"hybridUrl"` pattern from the current experience configuration. The pattern
        // is read and compiled per link, so configuration changes apply without rebuilding the
        // registry.
        navigationRegistry.register("web_link", uri -> {
            String queryParameter = uri.getQueryParameter("url");
            Map<String, String> validationRegex = experienceSource.getConfiguration().getValidationRegex();
            // If there is no regex map, or its `"hybridUrl"` entry is empty, the link is dropped
            // without recording anything. Only a mismatch against a real pattern is reported.
            if (validationRegex != null) {
                String str = validationRegex.get("hybridUrl");
                if (!Strings.isNullOrEmpty(str)) {
                    Pattern compile = Pattern.compile(str);
                    // `matches()` needs the whole string to match. With the pattern `a.*`, `"abc"`
                    // passes and `"xabc"` fails, and a null or empty parameter fails before
                    // matching.
                    if (!Strings.isNullOrEmpty(queryParameter) && compile.matcher(queryParameter).matches()) {
                        return new IntentNavigationEntry.Builder(new Intent("android.intent.action.VIEW", Uri.parse(queryParameter))).build();
                    }
                    // A failed match is recorded as a handled exception whose message includes the
                    // rejected value, and no navigation follows.
                    Exception exc = new Exception(context.getString(StringResources.url_regex_error, new Object[]{queryParameter}));
                    context.getString(StringResources.url_regex_error, new Object[]{queryParameter});
                    crashHelper.recordHandledException(exc);
                    return null;
                }
            }
            return null;
        });

        // A facility detail link needs `facilityId`. The `context` and `entitlementId` parameters
        // are passed through unchanged, possibly as null.
        navigationRegistry.register(FinderLink.DETAIL.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("facilityId");
            String queryParameter2 = uri.getQueryParameter("context");
            String queryParameter3 = uri.getQueryParameter("entitlementId");
            String queryParameter4 = uri.getQueryParameter("hideCTA");
            ArrayList arrayList = new ArrayList();
            // The `hideCTA` value is split on commas, so `"a,b"` gives `["a","b"]`. When the
            // parameter is missing or empty, an empty list is used, so the wrapper and builder
            // always receive a list.
            if (queryParameter4 != null && !queryParameter4.isEmpty()) {
                arrayList = new ArrayList(Arrays.asList(queryParameter4.split(",")));
            }
            // A missing id, or an id the repository does not know, yields null without recording
            // anything, unlike the call-to-book link.
            if (queryParameter != null) {
                Facility findWithId = facilityRepository.get().findWithId(queryParameter);
                if (findWithId != null) {
                    // The same hidden-CTA list goes both into the FacilityItemWrapper and to the
                    // details builder, with an empty default filter.
                    return new IntentNavigationEntry.Builder(aiDelegate.buildFacilityDetailsNavigation(context, new FacilityItemWrapper(findWithId, facilityTypeResolver.resolveFacilityType(findWithId), arrayList), false, new FacilityFilter.FacilityFilterBuilder().build(), 3, null, false, queryParameter2, queryParameter3, arrayList)).build();
                }
            }
            return null;
        });

        // Find-on-map follows the same lookup as the detail link. It then asks the map navigation
        // provider for an intent centred on that facility.
        navigationRegistry.register(FinderLink.FIND_ON_MAP.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("facilityId");
            if (queryParameter != null) {
                Facility findWithId = facilityRepository.get().findWithId(queryParameter);
                if (findWithId != null) {
                    return new IntentNavigationEntry.Builder(facilityDetailsMapNavigation.createMapIntent(context, new FacilityItemWrapper(findWithId, facilityTypeResolver.resolveFacilityType(findWithId)), null)).build();
                }
            }
            return null;
        });

        // Call-to-book opens the call dialog with the facility's phone number. A missing phone
        // number and an unknown facility are each recorded with a different message, while a
        // missing `facilityId` returns null silently.
        navigationRegistry.register(FinderLink.CALL_TO_BOOK.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("facilityId");
            if (queryParameter != null) {
                Facility findWithId = facilityRepository.get().findWithId(queryParameter);
                if (findWithId != null) {
                    String phone = findWithId.getPhone();
                    // Guava's `isNullOrEmpty` treats null and `""` alike, so either case counts as
                    // having no phone number.
                    if (!Strings.isNullOrEmpty(phone)) {
                        return createCallDialogFlow(phone, context, StringResources.make_call_disclaimer);
                    }
                    crashHelper.recordHandledException(new Exception("CallToBook - Facility with ID " + queryParameter + " has no phone number"));
                } else {
                    crashHelper.recordHandledException(new Exception("CallToBook - Facility not found for ID: " + queryParameter));
                }
            }
            return null;
        });

        // Full-screen video links are delegated entirely to the player activity, which gets the
        // crash helper and experience source to check the URI.
        navigationRegistry.register(VideoDeepLink.FULLSCREEN.getLink(), uri -> ParkLibVideoPlayerActivity.createFlow(context, crashHelper, uri, experienceSource));
        navigationRegistry.register(FinderLink.FINDER.getLink(), function1);
        // A checklist link needs a non-empty `id`. The entry asks for login before
        // ChecklistActivity opens.
        navigationRegistry.register(FinderLink.CHECK_LIST.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("id");
            if (!Strings.isNullOrEmpty(queryParameter)) {
                return new IntentNavigationEntry.Builder(ChecklistActivity.createIntent(context, queryParameter)).withLoginCheck().build();
            }
            return null;
        });

        // A hybrid page link handles `redirect` first. A non-empty redirect that matches the
        // pattern opens externally, a mismatch is recorded and dropped, and the `url` parameter is
        // then ignored.
        navigationRegistry.register(HybridPageLink.HYBRID_PAGE.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("redirect");
            // This check makes a present redirect take priority over `url`, even when both are
            // supplied.
            if (!Strings.isNullOrEmpty(queryParameter)) {
                if (!matchesHybridUrlPattern(experienceSource, queryParameter)) {
                    crashHelper.recordHandledException(new Exception(context.getString(StringResources.url_regex_error, new Object[]{queryParameter})));
                    return null;
                }
                return new IntentNavigationEntry.Builder(new Intent("android.intent.action.VIEW", Uri.parse(queryParameter))).build();
            }
            // Without a redirect, `url` is required. Its absence is recorded with the full URI, so
            // the failing link can be identified.
            String queryParameter2 = uri.getQueryParameter("url");
            if (Strings.isNullOrEmpty(queryParameter2)) {
                crashHelper.recordHandledException(new Exception("No url provided for deep linkL: " + uri));
                return null;
            }
            if (!matchesHybridUrlPattern(experienceSource, queryParameter2)) {
                crashHelper.recordHandledException(new Exception(context.getString(StringResources.url_regex_error, new Object[]{queryParameter2})));
                return null;
            }
            // `Boolean.parseBoolean` is true only for "true", ignoring case, so `foundation=1` or
            // a missing flag gives a STACK screen. The same rule applies to `hideTitle`.
            boolean parseBoolean = Boolean.parseBoolean(uri.getQueryParameter("foundation"));
            boolean parseBoolean2 = Boolean.parseBoolean(uri.getQueryParameter("hideTitle"));
            String queryParameter3 = uri.getQueryParameter("title");
            return new IntentNavigationEntry.Builder(HybridPageActivity.createIntent(context, queryParameter2, queryParameter3, Boolean.valueOf(parseBoolean2)))
                    .withScreenType(parseBoolean ? ScreenType.FOUNDATION : ScreenType.STACK).singleTop().build();
        });

        // A hub link passes `id` and `tabId` straight through. Either may be null, and the link
        // never returns null.
        navigationRegistry.register(HubLink.HUB.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("id");
            String queryParameter2 = uri.getQueryParameter("tabId");
            return new IntentNavigationEntry.Builder(HubCampaignActivity.Companion.createIntent(context, queryParameter, queryParameter2)).build();
        });

        // Either condition enables the linking hub: the user setting, read from default shared
        // preferences with false as the default, or the version gate on the live configuration's
        // minimum version. Both branches ask for login.
        navigationRegistry.register(FinderLink.LINK_TO_ACCOUNT.getLink(), uri -> {
            boolean linkingSettingEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(StringResources.settings_linking_key), false);
            boolean linkingTabEnabled = appVersionChecker.isRequiredBelowAppVersion(liveConfigurations.getMinAppVersionForLinkToAcctTab(), false);
            // Example: with the setting off and the version check false, the link falls through to
            // MoreLinkingActivity, and its `tab` and `vid` parameters are not used.
            if (linkingSettingEnabled || linkingTabEnabled) {
                String queryParameter = uri.getQueryParameter("tab");
                String queryParameter2 = uri.getQueryParameter("vid");
                return new IntentNavigationEntry.Builder(LinkingHubActivity.newIntent(context, queryParameter, queryParameter2)).withLoginCheck().withRequestCode(100301).build();
            }
            return new IntentNavigationEntry.Builder(MoreLinkingActivity.createIntent(context)).withLoginCheck().build();
        });

        // Two link names lead to the subscription lists. Each registration gets its own entry from
        // a separate `createSubscriptionListFlow` call, and both ask for login.
        navigationRegistry.register(ProfileDeepLink.MOBILE_DEVICE_NOTIFICATIONS.getLink(), createSubscriptionListFlow(context));
        navigationRegistry.register(FinderLink.MOBILE_DEVICE_NOTIFICATIONS.getLink(), createSubscriptionListFlow(context));

        // A new avatar selector fragment is created for each link, and login is checked twice: by
        // the fragment entry and by the host profile activity intent.
        navigationRegistry.register(ProfileDeepLink.AVATAR_SELECTION.getLink(), uri -> {
            Intent createDefaultIntent = ProfileFoundationActivity.createDefaultIntent(context, new FragmentNavigationEntry.Builder(AvatarSelectorFragment.newInstance()).withLoginCheck().build(), true);
            return new IntentNavigationEntry.Builder(createDefaultIntent).withLoginCheck().build();
        });

        // These fixed entries pass the map-type keys `"AudioToursMap"` and `"RecommenderMap"`,
        // which must equal the `@StringKey` values of the MapDataSource and header bindings above.
        // They are sent with an empty id.
        navigationRegistry.register(MapLink.AUDIO_TOURS.getLink(), new IntentNavigationEntry.Builder(CuratedMapActivity.createIntent(context, "", "AudioToursMap")).build());
        navigationRegistry.register(MapLink.RECOMMENDER.getLink(), new IntentNavigationEntry.Builder(CuratedMapActivity.createIntent(context, "", "RecommenderMap")).build());

        // Extended categories use the `"CuratedMap"` type with the link's `id`, which may be null
        // if the parameter is absent.
        navigationRegistry.register(MapLink.EXTENDED_CATEGORIES.getLink(), uri -> {
            String queryParameter = uri.getQueryParameter("id");
            return new IntentNavigationEntry.Builder(CuratedMapActivity.createIntent(context, queryParameter, "CuratedMap")).build();
        });
        return navigationRegistry;
    }

    /**
     * The permissions interceptor joins the UriTransformer set consumed by
     * provideInterceptorHandler.
     */
    @Singleton
    @Provides
    @IntoSet
    public UriTransformer provideDeepLinkRegistry() {
        return new PermissionsDeepLinkInterceptor();
    }

    /**
     * Returns false for an empty URL, a missing regex map or an empty `"hybridUrl"` pattern.
     * Otherwise the whole URL must match, and the pattern is compiled again on each call.
     */
    private static boolean matchesHybridUrlPattern(ExperienceSource experienceSource, String url) {
        if (Strings.isNullOrEmpty(url)) {
            return false;
        }
        Map<String, String> validationRegex = experienceSource.getConfiguration().getValidationRegex();
        if (validationRegex == null) {
            return false;
        }
        String regex = validationRegex.get("hybridUrl");
        return !Strings.isNullOrEmpty(regex) && Pattern.compile(regex).matcher(url).matches();
    }

    /**
     * The call dialog activity reads the phone number and the disclaimer string resource id from
     * the `"PHONE_NUMBER"` and `"DISCLAIMER_RES_ID"` extras.
     */
    public static IntentNavigationEntry createCallDialogFlow(String phoneNumber, Context context, int disclaimerResId) {
        Intent intent = new Intent(context, CallDialogActivity.class);
        intent.putExtra("PHONE_NUMBER", phoneNumber);
        intent.putExtra("DISCLAIMER_RES_ID", disclaimerResId);
        return new IntentNavigationEntry.Builder(intent).build();
    }

    /**
     * Each call builds a new login-checked entry around the subscription lists intent.
     */
    private IntentNavigationEntry createSubscriptionListFlow(Context context) {
        return new IntentNavigationEntry.Builder(SubscriptionListsActivity.createIntent(context)).withLoginCheck().build();
    }

    /**
     * The formatter is built from its companion's default config.
     */
    @Singleton
    @Provides
    ProductListFormatter provideDefaultSettings(Context context, CrashHelper crashHelper) {
        return new ProductListFormatter(ProductListFormatter.Companion.getDefaultConfig());
    }

    /**
     * Every proxy in this module comes from this factory. It pairs the invocation callable
     * factory, which posts sticky events on the main looper, with a UIThreadEnforcer.
     */
    @Singleton
    @Provides
    protected ProxyFactory provideProxyFactory(InvocationCallableFactory invocationCallableFactory) {
        return new ProxyFactory(invocationCallableFactory, new UIThreadEnforcer());
    }

    /**
     * Without a scope, each injection gets its own single-thread scheduled executor, so two
     * consumers never share a worker thread.
     */
    @Provides
    public ScheduledExecutorService createScheduledExecutor() {
        return Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Schedules read both the TODAY and CALENDAR channels, in that order, with DateUtils to
     * interpret the dates.
     */
    @Singleton
    @Provides
    protected ScheduleSource provideTodayRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager, DateUtils dateUtils) {
        return new ScheduleRepository(databaseSyncManager, dateUtils, databaseSyncManager.getChannel(Channel.ChannelName.TODAY), databaseSyncManager.getChannel(Channel.ChannelName.CALENDAR));
    }

    /**
     * Search suggestions come from the SEARCH_SUGGESTIONS channel.
     */
    @Singleton
    @Provides
    protected SearchSuggestionSource provideSearchSuggestionsRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager) {
        return new SearchSuggestionRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.SEARCH_SUGGESTIONS));
    }

    /**
     * This delegate and the next take keys 1004 and 1003 in the `"more_adapters"` map, next to
     * 1001 and 1002 above.
     */
    @Named("more_adapters")
    @Provides
    @IntoMap
    @IntKey(1004)
    public ViewHolderDelegate<?, ?> provideMoreAdapter3() {
        return new MenuHeaderAdapter();
    }

    @Named("more_adapters")
    @Provides
    @IntoMap
    @IntKey(1003)
    public ViewHolderDelegate<?, ?> provideMoreAdapter4() {
        return new MenuItemAdapter();
    }

    /**
     * Returns a splash config for an mp4 or JSON animation whose measured length is positive and
     * at most `maxDuration` milliseconds, and null otherwise. The given reader is only read on the
     * JSON path.
     */
    SplashAnimationConfig resolveSplashMedia(AnimationFileCache animationFileCache, String filePath, int maxDuration, Context context, Resources resources, MediaMetadataRetriever mediaMetadataRetriever, JsonParser jsonParser, FileReader fileReader) {
        // An mp4 with a missing or unparsable duration throws, and the catch returns null at once.
        // An mp4 with a valid but out-of-range duration falls through to the JSON check.
        if (animationFileCache.hasExtension(filePath, "mp4")) {
            try {
                mediaMetadataRetriever.setDataSource(filePath);
                // metadata key 9 is the video duration in milliseconds
                long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                // Example: with a limit of 5000 ms, a 4200 ms video is accepted and passed on as
                // 4200, while a 0 ms or 6000 ms video is rejected.
                if (duration > 0 && duration <= ((long) maxDuration)) {
                    return buildSplashConfig(context, resources, (int) duration, filePath);
                }
            } catch (Exception unused) {
                return null;
            }
        }
        // The whole file is parsed from the reader into a JSONObject so its `op` and `fr` values
        // can be read.
        if (animationFileCache.hasExtension(filePath, "json")) {
            try {
                JSONObject json = new JSONObject(jsonParser.parse(fileReader).toString());
                // frame count divided by frame rate, in milliseconds
                double duration = (json.optDouble("op") / json.optDouble("fr")) * 1000.0d;
                // With `op` 120 and `fr` 30, the duration is 120 / 30 × 1000 = 4000 ms. If `fr` is
                // missing, `optDouble` returns NaN and every comparison is false. An `fr` of 0
                // gives Infinity or NaN, and both are rejected.
                if (duration > 0.0d && duration <= maxDuration) {
                    return buildSplashConfig(context, resources, (int) duration, filePath);
                }
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Secret configuration is fetched once, at provision time, and the fetched instance is shared.
     */
    @Singleton
    @Provides
    SecretConfig provideSecretConfig(Context context) {
        return new SecretConfig(context).fetch();
    }

    @Singleton
    @Provides
    @androidx.annotation.Nullable
    SplashAnimationConfig provideSplashMedia(Context context, AnimationFileCache animationFileCache, LiveConfigurations liveConfigurations) {
        Resources resources = context.getResources();
        String animationUrl = null;
        int maxDuration = 0;
        try {
            animationUrl = liveConfigurations.getDistinctlyDisneyAnimationUrl();
            // If the duration value is null, `intValue()` throws, and the catch leaves
            // `maxDuration` at 0. Both branches then fail, and no animation is used.
            maxDuration = liveConfigurations.getDistinctlyDisneyMaxDuration().intValue() * 1000;
        } catch (NullPointerException unused) {
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        JsonParser jsonParser = new JsonParser();
        FileReader fileReader = null;
        try {
            // The preferred path needs a non-empty URL that is already cached and a positive
            // limit.
            if (!(animationUrl == null || animationUrl.isEmpty() || !animationFileCache.isCached(animationUrl) || maxDuration <= 0)) {
                // Every cached file except the current URL's is removed before that file is used.
                animationFileCache.clearExcept(animationUrl);
                String cachedFilePath = animationFileCache.getCachedFilePath(animationUrl);
                fileReader = new FileReader(cachedFilePath);
                return resolveSplashMedia(animationFileCache, cachedFilePath, maxDuration, context, resources, mediaMetadataRetriever, jsonParser, fileReader);
            } else if (!(animationUrl == null || animationUrl.isEmpty() || !animationFileCache.hasCachedFile() || maxDuration <= 0)) {
                String firstCachedFilePath = animationFileCache.getFirstCachedFilePath();
                fileReader = new FileReader(firstCachedFilePath);
                return resolveSplashMedia(animationFileCache, firstCachedFilePath, maxDuration, context, resources, mediaMetadataRetriever, jsonParser, fileReader);
            }
        } catch (FileNotFoundException unused) {
        } finally {
            // The finally block runs after `resolveSplashMedia` has returned, so the retriever and
            // reader are released only once reading is done. It runs on every exit path, including
            // a missing file.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception unused) {
            }
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception unused) {
                }
            }
        }
        return null;
    }

    /**
     * The total duration is the measured animation length. Colours and drawables are fixed
     * resources, and both fade durations come from integer resources.
     */
    private SplashAnimationConfig buildSplashConfig(Context context, Resources resources, int totalDuration, String animationFile) {
        return new SplashAnimationConfig.Builder(context).setTextColor(ColorResources.splash_text_color).setAnimationFile(animationFile).setLogoDrawable(DrawableResources.splash_brand_logo).setSponsorDrawable(DrawableResources.splash_sponsor_logo).setBackgroundDrawable(DrawableResources.splash_background).setTotalDuration(totalDuration).setFadeInDuration(resources.getInteger(IntegerResources.distinctly_splash_fade_in_duration)).setFadeOutDuration(resources.getInteger(IntegerResources.distinctly_splash_fade_out_duration)).build();
    }

    /**
     * Each injection gets a new About repository over the finder database, which runs its work on
     * the IO dispatcher.
     */
    @Provides
    public AboutRepository provideCacheStore(@Named("finderDB") final DatabaseSyncManager databaseSyncManager, final CrashHelper crashHelper, @Named("ioDispatcher") final CoroutineDispatcher ioDispatcher) {
        return new DefaultAboutRepository(databaseSyncManager, crashHelper, ioDispatcher);
    }

    /**
     * Builds the five bottom-bar items each time it is injected, because it is not scoped, reading
     * the finder configuration at that moment. Tab slots 0, 1, 3 and 4 open FinderActivity at the
     * matching position, and slot 2 opens the action sheet dialog.
     */
    @Provides
    List<BottomBarItem> createFinderTabs(Context context, SplashAnimationHelper splashAnimationHelper, FinderConfigSource finderConfigSource, AppVersionChecker checker) {
        // The action sheet entry is created lazily, and each tap builds a new fragment tagged
        // `"ActionSheetFragmentTAG"`.
        Provider actionSheetProvider = () -> new DialogFragmentNavigationEntry.Builder(ActionSheetFragment.Companion.newInstance()).withTag("ActionSheetFragmentTAG").build();
        long splashDuration = 0;
        // The plus item gets the splash's total duration only when that splash is enabled.
        // Otherwise it gets 0.
        if (splashAnimationHelper.getDistinctlyEnabled()) {
            splashDuration = (long) context.getResources().getInteger(IntegerResources.distinctly_splash_total_duration);
        }
        BottomBarItem[] bottomBarItemArr = new BottomBarItem[5];
        // The lambda below can only capture effectively final variables, so the values it fills in
        // are kept in AtomicReference holders and a map, not in reassignable locals.
        AtomicReference atomicReference = new AtomicReference("");
        Map map = Maps.newHashMap();
        // Only the first FinderConfigurationModel is used. If the source returns an empty list,
        // the defaults stay in place.
        Optional<FinderConfigurationModel> findFirst = finderConfigSource.getFinderConfiguration().stream().findFirst();
        AtomicReference atomicReference2 = new AtomicReference(Boolean.FALSE);
        // When present, applyFinderConfig fills the three holders before any BottomBarItem is
        // built, so the items below read the final values.
        findFirst.ifPresent(finderConfigurationModel -> applyFinderConfig(checker, atomicReference, map, finderConfigurationModel, atomicReference2));
        BottomBarItem bottomBarItem = new BottomBarItem((Provider) finderTabProvider(context, 0), StringResources.cb_finderdefaults_home_tab_bar_accessibility, DrawableResources.home_tab_bar_selector, true, "Dashboard");
        BottomBarItem bottomBarItem2 = new BottomBarItem((Provider) finderTabProvider(context, 1), StringResources.cb_finderdefaults_finder_tab_bar_accessibility, DrawableResources.finder_tab_bar_selector, true, "Finder");
        // The flag passed last is the negation of the version check: the default FALSE becomes
        // true, and a check that returned true becomes false.
        BottomBarItem bottomBarItem3 = new BottomBarItem(actionSheetProvider, StringResources.cb_finderdefaults_actionsheet_tab_bar_accessibility, DrawableResources.tab_plus_icon, false, -1, "Plus", context.getString(StringResources.plus_pulse_animation), splashDuration, null, (Boolean) atomicReference2.get() ^ true);
        BottomBarItem bottomBarItem4 = new BottomBarItem((Provider) finderTabProvider(context, 3), StringResources.cb_finderdefaults_search_tab_bar_accessibility, DrawableResources.search_tab_bar_selector, true, "Search");
        // The more tab carries the analytics action, `""` when none was configured, and the data
        // map filled from the configuration.
        BottomBarItem bottomBarItem5 = new BottomBarItem((Provider) finderTabProvider(context, 4), StringResources.cb_finderdefaults_more_tab_bar_accessibility, DrawableResources.more_tab_bar_selector, true, -1, (String) atomicReference.get(), null, 0L, map);
        bottomBarItemArr[0] = bottomBarItem;
        bottomBarItemArr[1] = bottomBarItem2;
        bottomBarItemArr[2] = bottomBarItem3;
        bottomBarItemArr[3] = bottomBarItem4;
        bottomBarItemArr[4] = bottomBarItem5;
        // The array order fixes the on-screen order, and the list returned is immutable.
        return ImmutableList.copyOf(bottomBarItemArr);
    }

    /**
     * Each tap builds a new entry that reopens FinderActivity with the `"TAB_POSITION"` extra,
     * using clear-top and single-top and a do-nothing animation pair.
     */
    private static Provider<NavigationEntry<?>> finderTabProvider(final Context context, final int tabPosition) {
        return () -> new IntentNavigationEntry.Builder(new Intent(context, FinderActivity.class).putExtra("TAB_POSITION", tabPosition)).clearTop().singleTop().withAnimations(new NavigationEntry.CustomAnimations(AnimationResources.do_nothing, AnimationResources.do_nothing)).build();
    }

    /**
     * AppConfig implements AnalyticsSecretConfig, so the same object that supplies environment
     * flags also supplies the analytics secrets.
     */
    @Provides
    AnalyticsSecretConfig bindConfigProvider(AppConfig appConfig) {
        return appConfig;
    }

    /**
     * The Adobe analytics helper; each action and state it tracks goes on to the app's tracker
     * (feedback and Braze event rules).
     */
    @Singleton
    @Provides
    AnalyticsHelper provideFinderDataSource(AnalyticsEnvironment analyticsEnvironment, CrashHelper crashHelper, ProductListFormatter productListFormatter, AnalyticsTracker2 analyticsTracker2, AnalyticsSecretConfig analyticsSecretConfig) {
        return new AdobeAnalyticsHelper(analyticsEnvironment, crashHelper, new AnalyticsListener() {
            @Override
            public void onTrackAction(String actionName, Map<String, Object> context) {
                analyticsTracker2.trackAction(actionName, context);
            }

            @Override
            public void onTrackState(String stateName, Map<String, Object> context) {
                analyticsTracker2.trackState(stateName, context);
            }
        });
    }

    /**
     * The tab view model receives an immutable copy of the bottom-bar list, taken from a fresh
     * createFinderTabs result.
     */
    @IntoMap
    @ViewModelKey(TabsViewModel.class)
    @Named("view_models")
    @Provides
    ViewModel provideTabsViewModel(List<BottomBarItem> list) {
        return new TabsViewModel(ImmutableList.copyOf(list));
    }

    /**
     * The ANALYTICS channel feeds this ProviderSource, and CrashHelper is there to record
     * failures.
     */
    @Singleton
    @Provides
    protected ProviderSource provideAnalyticsRepository(@Named("finderDB") DatabaseSyncManager databaseSyncManager, CrashHelper crashHelper) {
        return new AnalyticsWatcherRepository(databaseSyncManager, databaseSyncManager.getChannel(Channel.ChannelName.ANALYTICS), crashHelper);
    }

    /**
     * Page caching is reached through a ProxyFactory proxy around ApiPageCache, like the other
     * proxied services.
     */
    @Singleton
    @Provides
    PageCache createTaskProxy(ProxyFactory proxyFactory, ApiPageCache apiPageCache) {
        return proxyFactory.createProxy(apiPageCache);
    }

    /**
     * WorkManager's configuration uses the MultiWorkerFactory, so worker creation is routed
     * through the WorkerFactory set gathered above.
     */
    @Singleton
    @Provides
    public Configuration provideWorkManagerConfiguration(MultiWorkerFactory multiWorkerFactory) {
        return new Configuration.Builder().setWorkerFactory(multiWorkerFactory).build();
    }
}
