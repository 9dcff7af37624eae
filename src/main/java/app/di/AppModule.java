package app.di;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import analytics.AppInstanceId;
import app.config3.MobileFeature;
import app.config3.ReservePinConfig;
import app.di4.DeepLinkIntentResolver;
import app.di4.FinderNavigator;
import app.facility.map2.BubbleFactory;
import app.facility.map2.FacilityConfig;
import app.melnetix.FacilityDetailFragment;
import app.viewmodel.FacilityDetailsNavigationProvider;
import app.crypto.EncryptedAssetReader;
import app.crypto.StringResolver;
import app.callato.AccessibilityFacet;
import app.callato.AllAgesFacet;
import app.callato.AnyHeightFacet;
import app.callato.ArFacet;
import app.callato.FacetCategory;
import app.callato.HealthFacetCategory;
import app.callato.ReservationsFacet;
import app.dashboard.store.ExpGlueTextRepository;
import app.di4.UserProfileSource;
import app.facility.FacetCatalog;
import app.facility.FacilityTypeOverride;
import app.facility.FacilityTypeResolver2;
import app.facility.data.ConfigSource;
import app.facility.list.TodaysInfoStyle;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility2.BrivaNiaType;
import app.facility2.FacilityType;
import app.facility2.HotelType;
import app.facility2.ThemeParkType;
import app.glue.GlueTextLocalizer;
import app.facility4.AppConfigManager;
import app.glue.AppVersionChecker;
import app.http.interceptor.LocaleHeaderInterceptor;
import app.injection2.StubDasApi;
import app.marketing.PushIdentifier;
import app.marketing.PushIdentifierManager;
import app.marketing.SubscriptionManager;
import app.search.events.SearchEventHandler;
import app.settings.AppSettings;
import androidx.work.WorkerFactory;
import app.di4.AppWorkerFactory;
import app.di4.ApplicationConfigurer;
import app.injection2.StartUpEntities;
import app.deeplink.AssuranceDeepLinkHandler;
import app.deeplink.DeepLinkConsumer;
import app.signin.SignInEventListener;
import app.injection2.ProfileApptentiveSignInHandler;
import app.injection2.BrazeFeedbackHandler;
import app.permissions3.PermissionStatus;
import app.sync.Channel;
import com.evtetec.wdpro.httpclient.authentication.AuthenticatorListener;
import com.evtetec.wdpro.httpclient.authentication.DisneyAccountManager;
import com.evtetec.wdpro.commons.sync.SyncOperationsGroup;
import com.evtetec.wdpro.hkdl.sync.SyncOperations;
import facility.FacilitySearchClient;
import facility.SearchService;
import com.evtetec.wdpro.commons.monitor.LocationEventPublisher;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;
import app.sync.DocumentIdsListener;
import app.sync.SyncGatewayConfig;
import app.syrovik.account.AuthenticatedUserProfileProvider;
import app.tracking.CrashHelper;
import app.tracking.AnalyticsTracker2;
import app.push.PushConfig;
import finder.cta2.CompositeCtaProvider;
import finder.cta2.CtaProvider;
import com.evtetec.wdpro.park.activities.SplashActivity;
import map.view.TravelTimeProvider;
import kotlin.coroutines.Continuation;
import app.welderel.ChannelPrefixKt;
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpCouchbaseChannel;
import com.evtetec.wdpro.mmdp.data.di.MmdpDatabase;
import app.welderel.WeldeRelConfig;
import com.evtetec.hkdlar.HKDLARConfiguration;
import com.evtetec.hkdlar.HKDLARNavEntriesBuilderProviderImpl;
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoDao;
import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository;
import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.hkdlprofile.model.HKDLUserProfile;
import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.analytics.AdobeABTestingHelper;
import com.evtetec.wdpro.analytics.AnalyticsEnvironment;
import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.AppIdentifier;
import com.evtetec.wdpro.commons.CommonTicketSalesAvailability;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.settings.EnvironmentSelector;
import com.evtetec.wdpro.httpclient.Interceptor;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.hkdl.TicketSalesAvailability;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;
import com.evtetec.wdpro.ma.das.api.DasApi;
import com.evtetec.wdpro.httpclient.authentication.AuthConfig;
import com.evtetec.wdpro.profile_ui.authentication.OAuthNotifier;
import com.google.gson.Gson;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.PicassoDownloader;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Named;
import javax.inject.Singleton;

import analytics.ApptentiveFeedbackService;
import analytics.FeedbackService;
import app.analytics.AppEventHub;
import app.config.injection.ConsentManager;
import app.config.injection.OneTrustConsentManager;
import app.videoplayer.VideoPlayerContract;
import finder.cta.FinderCtaProvider;
import park.cta.DynamicCtaProvider;
import useragent.UserAgentProvider;

import locale.LocaleKey;
import profile.subscriptions.SubscriptionListener;

/**
 * The application's own module: HKDLApplication hands in itself and the device locale as it was
 * first reported. It owns the content databases (the public finder database and the app
 * instance's semi-private one) and the app-wide settings.
 */
@Module
public class AppModule {

    /** The names under which the first commit's modules read the databases (DashboardModule, TeldeRiaModule2). */
    static final String FINDER_DB = "finder.81202";
    static final String DASHBOARD_DB = "dashboard.81202";
    static final String FINDER_SEMI_PRIVATE_DB = "finderSemiPrivate";
    static final String PRIVATE_DB = "dashPrivate";

    private final Application application;
    private final Locale locale;

    public AppModule(Application application, Locale locale) {
        this.application = application;
        this.locale = locale;
    }

    @Provides
    Context getContext() {
        return application;
    }

    @Provides
    Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Singleton
    @Provides
    StringResolver provideBuildConfigReader(EncryptedAssetReader decryptionHandler) {
        return decryptionHandler;
    }

    /**
     * The app's identity comes from its installed package; its build config (Apptentive and
     * OneTrust settings) is the local properties file that the build ships (empty when there is
     * none).
     */
    @Singleton
    @Provides
    AppConfig provideAppConfiguration(Gson gson, StringResolver decryptionHandler) {
        PackageInfo packageInfo;
        try {
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ApplicationInfo info = application.getApplicationInfo();
        app.config3.AppConfig buildConfig = null;
        try {
            buildConfig = gson.fromJson(decryptionHandler.lookup("local_properties.bin"), app.config3.AppConfig.class);
        } catch (Exception e) {
            // no local properties: the build config stays empty
        }
        return new AppConfig.Builder()
                .setAppId(application.getPackageName())
                .setAppIdentifier(AppIdentifier.HKDL)
                .setAppNameResource(info.labelRes)
                .setAppVersionCode((int) packageInfo.getLongVersionCode())
                .setAppVersionName(packageInfo.versionName)
                .setBuildInfo(packageInfo.versionName + " (" + packageInfo.getLongVersionCode() + ")")
                .setBuildConfig(buildConfig != null ? buildConfig : new app.config3.AppConfig())
                .setDestinationCode(AppIdentifier.HKDL.name())
                .setRelease((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
                .build();
    }

    @Singleton
    @Provides
    AppConfigManager provideVendomaticService(Context context, AppConfig parkAppConfiguration, String path,
                                              AppVersionChecker appVersionUtils,
                                              EncryptedAssetReader decryptionHandler) {
        return new AppConfigManager(context, parkAppConfiguration, path, decryptionHandler, appVersionUtils);
    }

    /**
     * The sync that AppLifecycleObserver requests on each resume: the guest account of the app's
     * authenticator (p09_authenticator) and DummyProvider's authority, which the manifest's sync
     * adapter (SyncService, p08_syncadapter) serves.
     */
    @Singleton
    @Provides
    AppSettings provideAccountConfig() {
        String packageName = application.getPackageName();
        return new AppSettings.AppSettingsBuilder()
                .setAccountType(DisneyAccountManager.ACCOUNT_TYPE)
                .setContentAuthority(packageName + ".sync")
                .setAppSupportEmailAddress("")
                .setSkipTutorial(false)
                .setUpgradeTutorialVersion(0)
                .build();
    }

    /** The operations that the sync adapter (SyncService) runs: the app's own group. */
    @Provides
    SyncOperationsGroup provideSyncOperations(SyncOperations operations) {
        return operations;
    }

    @Singleton
    @Provides
    AuthConfig provideAuthConfig() {
        return new AuthConfig();
    }

    /**
     * App times are Hong Kong times, whatever the device's zone; texts follow the device locale.
     */
    @Singleton
    @Provides
    DateUtils provideCommonsT() {
        return new DateUtils(TimeZone.getTimeZone("Asia/Hong_Kong"), locale);
    }

    @Singleton
    @Provides
    AppInstanceId provideAppInstanceIdProvider(Context context) {
        return new AppInstanceId(context, AppIdentifier.HKDL.name());
    }

    /**
     * Every analytics hit carries this install's id and the swid of the guest signed in at that
     * moment (none when signed out); state names get no prefix.
     */
    @Singleton
    @Provides
    AnalyticsEnvironment provideAppInfoProvider(AppInstanceId appInstanceId, HKDLProfileConfiguration configuration,
                                                AppConfig parkAppConfiguration) {
        return new AnalyticsEnvironment() {
            @Override
            public String getUniqueAppId() {
                return appInstanceId.getAppInstanceId();
            }

            @Override
            public String getSwid() {
                HKDLUserProfile profile = configuration.getHkdllProfileServiceProvider().getHKDLUserProfile(application);
                return profile != null ? profile.getSwid() : null;
            }

            @Override
            public String getStatePrefix() {
                return "";
            }
        };
    }

    @Singleton
    @Provides
    CrashHelper provideSettings(Context context, EnvironmentSelector appSettings) {
        CrashHelper crashHelper = new CrashHelper();
        crashHelper.setAttribute("environment", appSettings.getCurrentEnvironmentName());
        crashHelper.init();
        return crashHelper;
    }

    /**
     * The finder database (every public channel) and the semi-private one (this app instance's
     * channel of the secure dashboard content), replicated from the environment's Sync Gateway
     * in the device's language.
     */
    @Singleton
    @Provides
    DatabaseManager provideFinderSyncManager(Context context, SyncGatewayConfig couchBaseEnvironment,
                                             LocaleKey disneyLocale, CrashHelper crashHelper,
                                             AppInstanceId appInstanceId,
                                             Optional<Set<DocumentIdsListener>> collectionChangeListeners) {
        DatabaseManager databaseManager = new DatabaseManager(context);
        // Every public channel, and the digital pass documents' channel (read through @MmdpDatabase).
        List<Channel> finderChannels = new ArrayList<>(Arrays.asList(MobileFeature.values()));
        finderChannels.add(MmdpCouchbaseChannel.MMDP_WDW);
        DatabaseSyncManager.SyncConfigBuilder finder = new DatabaseSyncManager.SyncConfigBuilder(context, crashHelper)
                .setDbName(FINDER_DB)
                .setDestination(MobileFeature.DESTINATION)
                .setSyncGatewayUrl(couchBaseEnvironment.getSyncGatewayUrl())
                .setSyncGatewayUser(couchBaseEnvironment.getSyncGatewayUser())
                .setSyncGatewayPass(couchBaseEnvironment.getSyncGatewayPass())
                .setSyncGatewayDBSuffix(couchBaseEnvironment.getSyncGatewayDBSuffix())
                .setChannels(finderChannels)
                .setLanguageAndRegion(disneyLocale.getLanguage(), disneyLocale.getRegion())
                .enableContinuous()
                .enableExpirationListener();
        collectionChangeListeners.ifPresent(finder::setCollectionChangeListeners);
        databaseManager.add(FINDER_DB, finder.build());
        // The dashboard's card cache (DashboardModule): a database of its own on the device, not replicated.
        databaseManager.put(DASHBOARD_DB, new DatabaseSyncManager.SyncConfigBuilder(context, crashHelper).setDbName(DASHBOARD_DB).build(), false);
        databaseManager.add(FINDER_SEMI_PRIVATE_DB, new DatabaseSyncManager.SyncConfigBuilder(context, crashHelper)
                .setDbName(FINDER_SEMI_PRIVATE_DB)
                .setDestination(MobileFeature.DESTINATION)
                .setSyncGatewayUrl(couchBaseEnvironment.getSemiPrivateSyncGatewayUrl())
                .setSyncGatewayUser(couchBaseEnvironment.getSemiPrivateSyncGatewayUser())
                .setSyncGatewayPass(couchBaseEnvironment.getSemiPrivateSyncGatewayPass())
                .setChannels(Collections.singletonList(ChannelPrefixKt.appendPrefixToChannel(
                        MobileFeature.DASH_SECURE, appInstanceId.getAppInstanceId(), ".")))
                .setLanguageAndRegion(disneyLocale.getLanguage(), disneyLocale.getRegion())
                .enableContinuous()
                .build());
        return databaseManager;
    }

    @Singleton
    @Provides
    @Named("finderDB")
    DatabaseSyncManager provideFinderDb(DatabaseManager dbManager) {
        return dbManager.getDatabase(FINDER_DB);
    }

    /**
     * The digital pass module's documents replicate with the finder database's channels.
     */
    @Singleton
    @Provides
    @MmdpDatabase
    DatabaseSyncManager provideMmdpDb(@Named("finderDB") DatabaseSyncManager finderDb) {
        return finderDb;
    }

    @Singleton
    @Provides
    @Named("finderSemiPrivateDb")
    DatabaseSyncManager provideFinderSemiPrivateDb(DatabaseManager dbManager) {
        return dbManager.getDatabase(FINDER_SEMI_PRIVATE_DB);
    }

    /**
     * No listener watches the collections' document ids in this app.
     */
    @Provides
    Optional<Set<DocumentIdsListener>> provideOptionalDiscoveryPlugins() {
        return Optional.empty();
    }

    /**
     * The signed-in guest's own database: the user data channel, prefixed with the guest's id.
     */
    @Singleton
    @Provides
    WeldeRelConfig provideWeldeRelConfig() {
        return new WeldeRelConfig(PRIVATE_DB, Collections.singletonList(MobileFeature.USERDATA), true);
    }

    @Singleton
    @Provides
    ConfigSource provideGlueTextRepository(Context context, DatabaseManager dbManager) {
        return new ExpGlueTextRepository(dbManager.getDatabase(FINDER_DB), MobileFeature.GLUETEXT);
    }

    /**
     * The HKDL config document is published in the feature menu channel.
     */
    @Singleton
    @Provides
    HKDLConfigInfoRepository provideConfigInfoRepository(Context context, DatabaseManager dbManager) {
        return new HKDLConfigInfoDao(dbManager.getDatabase(FINDER_DB), MobileFeature.FEATURE_MENU);
    }

    /**
     * Every filter facet of the app: the finder's categories, accessibility, age, height, AR,
     * reservation and health facets.
     */
    @Singleton
    @Provides
    FacetCatalog provideNavRegistry(Context context, GlueTextLocalizer glueTextUtil) {
        return new FacetCatalog(context, glueTextUtil, FacetCategory.values(), AccessibilityFacet.values(),
                AllAgesFacet.values(), AnyHeightFacet.values(), ArFacet.values(), ReservationsFacet.values(),
                HealthFacetCategory.values());
    }

    /**
     * A restaurant that takes mobile orders is shown as a mobile-order restaurant.
     */
    @Singleton
    @Provides
    FacilityTypeResolver2 provideNavEntriesRegistry(FacetCatalog facetCategoryConfig) {
        return new FacilityTypeOverride(facetCategoryConfig,
                Collections.singletonMap(Facility.FacilityDataType.DINING, FacilityType.DINING_MOBILE_ORDER));
    }

    /**
     * Every facility type of the app, in declaration order: FacilityTypeResolver resolves a
     * facility's type among them.
     */
    @Singleton
    @Provides
    List<app.facility.list.FacilityType> provideFacilityTypes() {
        return Arrays.asList(FacilityType.values());
    }

    /**
     * The resort's properties, the theme park and the hotels: the facility data picks the theme
     * parks out of them by their facility ids.
     */
    @Singleton
    @Provides
    List<FacilityInfo> provideProperties() {
        List<FacilityInfo> properties = new ArrayList<>(Arrays.asList(BrivaNiaType.values()));
        properties.addAll(Arrays.asList(HotelType.values()));
        return properties;
    }

    /**
     * Authentication events (the sign-in prompt) go to the listener that HkdlAuthenticationManager
     * is built with (ProfileModule).
     */
    @Provides
    AuthenticatorListener provideAuthenticatorListener(SignInEventListener signInEventListener) {
        return signInEventListener;
    }

    /**
     * The links that DeepLinkDispatcher offers to a consumer before it navigates: Adobe Assurance
     * session links, when the setting allows them.
     */
    @Provides
    DeepLinkConsumer provideDeepLinkConsumer(AssuranceDeepLinkHandler assuranceDeepLinkHandler) {
        return assuranceDeepLinkHandler;
    }

    /**
     * The sign-in analytics' view of the signed-in guest (LoginEventListener, BrazeFeedbackHandler).
     */
    @Provides
    PermissionStatus provideApptentiveSignInHandler(ProfileApptentiveSignInHandler handler) {
        return handler;
    }

    /**
     * The app's analytics tracker (the finder's AnalyticsHelper): the feedback tracker that also
     * forwards each action to Braze's custom events.
     */
    @Provides
    AnalyticsTracker2 provideCrashHandler(BrazeFeedbackHandler hkdlAnalyticsListener) {
        return hkdlAnalyticsListener;
    }

    /**
     * The facility search service (FacilityDataManager's searches).
     */
    @Singleton
    @Provides
    SearchService provideSearchService(FacilitySearchClient facilitySearchClient) {
        return facilitySearchClient;
    }

    /**
     * WorkManager's factories (FinderModule's MultiWorkerFactory): the app's own builds the
     * location update and file download workers.
     */
    @Provides
    @IntoSet
    WorkerFactory provideAppWorkerFactory(AppWorkerFactory appWorkerFactory) {
        return appWorkerFactory;
    }

    /**
     * The start-up work that BaseApplication runs once it is injected (StartUpEntitiesFactory).
     */
    @Provides
    ApplicationConfigurer provideAuthEnvironment(StartUpEntities hkdlStartUpEntities) {
        return hkdlStartUpEntities;
    }

    /**
     * The location monitors report through the bus: NetworkReachabilityTracker listens for these
     * events.
     */
    @Singleton
    @Provides
    LocationMonitor.LocationMonitorListener provideLocationMonitorListener(LocationEventPublisher publisher) {
        return publisher;
    }

    @Provides
    List<TodaysInfoStyle> provideNavEntries() {
        return Arrays.asList(ThemeParkType.values());
    }

    /**
     * Push messages (ParkLibMessagingService, PushNotificationHandler): a tapped message opens the
     * launcher, as the unified messaging configuration does.
     */
    @Singleton
    @Provides
    PushConfig provideFinderRouteConfig() {
        return new PushConfig.Builder().setEntryPointActivity(SplashActivity.class).build();
    }

    /**
     * The finder's walking times. The module gives the provider no location or routing source, so
     * it has no estimate: the finder and the map pins show their plain directions label.
     */
    @Provides
    TravelTimeProvider provideMapConfig() {
        return new NoEstimateTravelTimeProvider();
    }

    /**
     * The facility detail screens' first row of call-to-action buttons: the experience CTAs that
     * each facility configures (find-on-map for characters).
     */
    @Provides
    CtaProvider provideCtaCompositeRow(DynamicCtaProvider dynamicCTA) {
        return new CompositeCtaProvider(dynamicCTA);
    }

    /**
     * The facility detail screens' second row of call-to-action buttons (BaseCtaItems): a
     * composite of no providers, so the row stays empty.
     */
    @Provides
    @Named("CTACompositeSecondRow")
    CtaProvider provideCtaCompositeSecondRow() {
        return new CompositeCtaProvider();
    }

    private static final class NoEstimateTravelTimeProvider implements TravelTimeProvider {
        @Override
        public TravelTime getTravelTime(FacilityItem finderItem) {
            return new TravelTime(null);
        }

        @Override
        public Object estimateTravelTimeMinutes(double latitude, double longitude, Continuation<? super Long> continuation) {
            return null;
        }
    }

    /**
     * Every service call carries the device language.
     */
    @Provides
    @Named("AppSpecificInterceptors")
    List<Interceptor> provideAppInterceptors() {
        return Collections.singletonList(
                new LocaleHeaderInterceptor(new LocaleKey(locale.getLanguage(), locale.getCountry())));
    }

    @Singleton
    @Provides
    HKDLARConfiguration provideArConfiguration(HKDLARNavEntriesBuilderProviderImpl arNavEntriesBuilderProviderImpl) {
        return new HKDLARConfiguration(arNavEntriesBuilderProviderImpl);
    }

    /**
     * The local copy of the remote app config that vendomatic reads first: a resource of the
     * selected environment (none shipped: vendomatic then starts from its defaults).
     */
    @Provides
    String provideAppSettingsString(EnvironmentSelector appSettings) {
        return "/app_config_" + appSettings.getCurrentEnvironmentName() + ".bin";
    }

    @Singleton
    @Provides
    OAuthNotifier provideOAuthNotifier() {
        return new OAuthNotifier.Builder().build();
    }

    /**
     * The app's own DAS client: every guest is eligible and no facility has DAS availability.
     */
    @Singleton
    @Provides
    DasApi provideDasApi() {
        return new StubDasApi();
    }

    /**
     * The subscription lists that SubscriptionListsManager loads are handed to the campaign
     * manager, which reports the enabled ones.
     */
    @Provides
    @IntoSet
    SubscriptionListener provideSubscriptionListener(SubscriptionManager subscriptionManager) {
        return subscriptionManager;
    }

    /**
     * The guest's push identity for the marketing cloud: the manager keeps it in step with the
     * signed-in guest.
     */
    @Provides
    PushIdentifier providePushIdentifier(PushIdentifierManager pushIdentifierManager) {
        return pushIdentifierManager;
    }

    /**
     * The guest's itinerary cache, which the More menu's view model holds lazily: this app has none
     * (NullableServiceFactory, the first commit's factory of this binding, calls this method and gives null).
     */
    @Provides
    @androidx.annotation.Nullable
    plugin.registry.ItineraryCacheApiClient provideNoOpHandler() {
        return null;
    }

    @Provides
    UserProfileSource provideSessionDelegate(AuthenticatedUserProfileProvider profileParksImpl) {
        return profileParksImpl;
    }

    /**
     * Search reports nothing outward in this app.
     */
    @Provides
    SearchEventHandler provideNoOpAnalytics() {
        return new SearchEventHandler() {
            @Override
            public void handleToken(String token) {
            }

            @Override
            public void reset() {
            }

            @Override
            public boolean trackEvent(String from, Map<String, String> data) {
                return false;
            }
        };
    }

    /**
     * The A/B tests run on Adobe Target (the legacy graph's FacilityUIModule built it the same way).
     */
    @Singleton
    @Provides
    ABTestingHelper provideABTestingHelper() {
        return new AdobeABTestingHelper();
    }

    /**
     * The older name of the app's build parameters, read by the push subscriptions, Branch and the
     * virtual queue: the same values as the AppConfig.
     */
    @Singleton
    @Provides
    ParkAppConfiguration provideParkAppConfiguration(AppConfig appConfig) {
        return new ParkAppConfiguration.Builder()
                .withAppId(application.getPackageName())
                .withAppVersionCode(appConfig.getAppVersionCode())
                .withAppVersionName(appConfig.getAppVersionName())
                .withAppNameResource(appConfig.getAppNameResource())
                .withAppBuildInfo(appConfig.getBuildInfo())
                .withDestinationCode(appConfig.getDestinationCode())
                .withDestinationId(appConfig.getDestinationId())
                .withIsRelease(appConfig.isRelease())
                .build();
    }

    /**
     * Ticket sales are offered by the country that the geocoder saved, else the device locale's.
     * TicketSalesAvailability only keeps its geolocation configuration and Vendomatic (the legacy
     * graph's HKDLConfig and remote settings, which this graph does not hold).
     */
    @Provides
    CommonTicketSalesAvailability provideTicketSalesAvailability(Context context) {
        return new TicketSalesAvailability(context, null, locale, null);
    }

    /**
     * The launcher resolves where a start without a link goes (the finder's own navigator).
     */
    @Provides
    DeepLinkIntentResolver provideAuthSession(FinderNavigator finderNavigationEntries) {
        return finderNavigationEntries;
    }

    /**
     * Facility detail screens open through the finder's navigator, which hands on to the default
     * details navigation.
     */
    @Provides
    FacilityDetailsNavigationProvider provideCacheInterface(FinderNavigator provider) {
        return provider;
    }

    /**
     * The facility maps show the reserve-dining bubble and take the park hours from the map
     * configuration.
     */
    @Provides
    FacilityConfig provideServiceAggregator(Context context, BubbleFactory diningReservationPinBubbleCtaProvider,
                                            app.config3.MapConfiguration config) {
        return new ReservePinConfig(context, diningReservationPinBubbleCtaProvider, config);
    }

    /**
     * No expedited access is offered in this app.
     */
    @Provides
    FacilityDetailFragment.ExpeditedAccessDataProvider provideSettingsFactory() {
        return new NoOpEntitlementProvider();
    }

    /**
     * Picasso loads its images through the app's OkHttp downloader (disk cache, transfer speeds
     * reported to the network monitor).
     */
    @Singleton
    @Provides
    Downloader providePicassoDownloader(PicassoDownloader picassoDownloader) {
        return picassoDownloader;
    }

    /**
     * One monitor of the download speeds for the whole app: the image downloader and the HTTP
     * clients sample into it, the performance reports read it.
     */
    @Singleton
    @Provides
    NetworkSpeedMonitor provideSpeedTracker() {
        return new NetworkSpeedMonitor();
    }

    /**
     * The map bubbles' call to action for a facility (from its facets and the live configuration).
     */
    @Singleton
    @Provides
    BubbleFactory provideBubbleFactory(FinderCtaProvider finderCtaProvider) {
        return finderCtaProvider;
    }

    /**
     * The bot-detection settings that start-up initializes: the user agent names the app and its
     * version.
     */
    @Singleton
    @Provides
    app.config4.AppSettings provideBotDetectionSettings(AppConfig appConfig) {
        return new UserAgentProvider(application, appConfig.getAppIdentifier().name(), appConfig.getAppVersionName());
    }

    /**
     * The dashboard's video player reports its states and transfers through the app's event hub.
     */
    @Provides
    VideoPlayerContract provideVideoPlayerContract(AppEventHub appEventHub) {
        return appEventHub;
    }

    /**
     * The start-up feedback service (Apptentive) that the app's tracker engages.
     */
    @Singleton
    @Provides
    FeedbackService provideFeedbackService(ApptentiveFeedbackService apptentiveFeedbackService) {
        return apptentiveFeedbackService;
    }

    /**
     * The guest's consent choices (OneTrust), started at start-up.
     */
    @Singleton
    @Provides
    ConsentManager provideConsentManager(OneTrustConsentManager oneTrustConsentManager) {
        return oneTrustConsentManager;
    }
}
