/*
 * Builds a StartUpEntities object for Dagger from twenty stored providers. get() wraps fifteen of
 * them in DoubleCheck.lazy and resolves the other five at once. It then passes all twenty to
 * newInstance in a fixed order, and newInstance calls the StartUpEntities constructor. A lazy
 * dependency is created only when StartUpEntities first calls get() on that Lazy, so its
 * construction cost and any failure happen then rather than here. create() and the constructor
 * only store providers, so nothing is resolved until get().
 */
package app.injection2;

import com.evtetec.commerce.hkdlcommercelib.di.manager.HKDLCommerceResourceManager;
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.picasso.Downloader;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import analytics.FeedbackService;
import app.core.EnergyStateTracker;
import app.background.BackgroundTaskScheduler;
import messaging.subscriptions.SubscriptionListsManager;
import app.marketing.AdobeInitializer;
import app.marketing.SubscriptionManager;
import app.dashboard3.AppEnvironment;
import analytics.InstallReferrerHandler;
import app.deeplink.DeepLinkInitializer;
import app.subscriptions.BrazeUserSyncListener;
import analytics.AppInstanceId;
import app.config4.AppSettings;
import app.config.injection.ConsentManager;
import app.tracking.CrashHelper;
import app.map3.MapFeatureStatus;

public final class AppStartupManagerFactory implements Factory<StartUpEntities> {
    /**
     * Go by the generic type, not the field name, to see what each provider yields; for example
     * akamaiManagerProvider yields AppSettings and baiduMapStatusProvider yields MapFeatureStatus.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<FeedbackService> feedbackHandlerProvider;
    private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;
    private final Provider<BackgroundTaskScheduler> parkWorkManagerUtilsProvider;
    private final Provider<SubscriptionListsManager> subscriptionListsManagerProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<AdobeInitializer> adobeExperiencePlatformConfigProvider;
    private final Provider<SubscriptionManager> mobileAdobeCampaignHelperProvider;
    private final Provider<AppEnvironment> parkLibEnvironmentProvider;
    private final Provider<InstallReferrerHandler> playInstallReferrerManagerProvider;
    private final Provider<Downloader> picassoDownloaderProvider;
    private final Provider<DeepLinkInitializer> dynamicDeeplinkConfigHelperProvider;
    private final Provider<BrazeUserSyncListener> profileListenerProvider;
    private final Provider<AppInstanceId> appInstanceIdProvider;
    private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;
    private final Provider<HKDLCommerceResourceManager> commerceResourceManagerProvider;
    private final Provider<AppSettings> akamaiManagerProvider;
    private final Provider<ConsentManager> oneTrustManagerProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<MapFeatureStatus> baiduMapStatusProvider;

    /**
     * Stores each provider without calling it, so building the factory triggers no dependency
     * construction; every parameter has a distinct type argument, so a swapped argument fails to
     * compile.
     */
    public AppStartupManagerFactory(Provider<AnalyticsHelper> provider, Provider<FeedbackService> provider2, Provider<EnergyStateTracker> provider3, Provider<BackgroundTaskScheduler> provider4, Provider<SubscriptionListsManager> provider5, Provider<AuthenticationManager> provider6, Provider<AdobeInitializer> provider7, Provider<SubscriptionManager> provider8, Provider<AppEnvironment> provider9, Provider<InstallReferrerHandler> provider10, Provider<Downloader> provider11, Provider<DeepLinkInitializer> provider12, Provider<BrazeUserSyncListener> provider13, Provider<AppInstanceId> provider14, Provider<HKDLCommonResourceManager> provider15, Provider<HKDLCommerceResourceManager> provider16, Provider<AppSettings> provider17, Provider<ConsentManager> provider18, Provider<CrashHelper> provider19, Provider<MapFeatureStatus> provider20) {
        this.analyticsHelperProvider = provider;
        this.feedbackHandlerProvider = provider2;
        this.performanceTrackingUtilProvider = provider3;
        this.parkWorkManagerUtilsProvider = provider4;
        this.subscriptionListsManagerProvider = provider5;
        this.authenticationManagerProvider = provider6;
        this.adobeExperiencePlatformConfigProvider = provider7;
        this.mobileAdobeCampaignHelperProvider = provider8;
        this.parkLibEnvironmentProvider = provider9;
        this.playInstallReferrerManagerProvider = provider10;
        this.picassoDownloaderProvider = provider11;
        this.dynamicDeeplinkConfigHelperProvider = provider12;
        this.profileListenerProvider = provider13;
        this.appInstanceIdProvider = provider14;
        this.commonResourceManagerProvider = provider15;
        this.commerceResourceManagerProvider = provider16;
        this.akamaiManagerProvider = provider17;
        this.oneTrustManagerProvider = provider18;
        this.crashHelperProvider = provider19;
        this.baiduMapStatusProvider = provider20;
    }

    /**
     * Same as calling the constructor: it returns a new factory on each call and keeps no shared
     * registry.
     */
    public static AppStartupManagerFactory create(Provider<AnalyticsHelper> provider, Provider<FeedbackService> provider2, Provider<EnergyStateTracker> provider3, Provider<BackgroundTaskScheduler> provider4, Provider<SubscriptionListsManager> provider5, Provider<AuthenticationManager> provider6, Provider<AdobeInitializer> provider7, Provider<SubscriptionManager> provider8, Provider<AppEnvironment> provider9, Provider<InstallReferrerHandler> provider10, Provider<Downloader> provider11, Provider<DeepLinkInitializer> provider12, Provider<BrazeUserSyncListener> provider13, Provider<AppInstanceId> provider14, Provider<HKDLCommonResourceManager> provider15, Provider<HKDLCommerceResourceManager> provider16, Provider<AppSettings> provider17, Provider<ConsentManager> provider18, Provider<CrashHelper> provider19, Provider<MapFeatureStatus> provider20) {
        return new AppStartupManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20);
    }

    /**
     * Takes the dependencies already wrapped. The Lazy numbering counts only the lazy slots, so
     * lazy13, lazy14 and lazy15 correspond to provider17, provider18 and provider19. The four
     * plain arguments fill slots 13 to 16, and MapFeatureStatus is last. Calling this directly
     * lets code pass ready-made Lazy values without any providers.
     */
    public static StartUpEntities newInstance(Lazy<AnalyticsHelper> lazy, Lazy<FeedbackService> lazy2, Lazy<EnergyStateTracker> lazy3, Lazy<BackgroundTaskScheduler> lazy4, Lazy<SubscriptionListsManager> lazy5, Lazy<AuthenticationManager> lazy6, Lazy<AdobeInitializer> lazy7, Lazy<SubscriptionManager> lazy8, Lazy<AppEnvironment> lazy9, Lazy<InstallReferrerHandler> lazy10, Lazy<Downloader> lazy11, Lazy<DeepLinkInitializer> lazy12, BrazeUserSyncListener brazeUserSyncListener, AppInstanceId appInstanceId, HKDLCommonResourceManager hKDLCommonResourceManager, HKDLCommerceResourceManager hKDLCommerceResourceManager, Lazy<AppSettings> lazy13, Lazy<ConsentManager> lazy14, Lazy<CrashHelper> lazy15, MapFeatureStatus mapFeatureStatus) {
        return new StartUpEntities(lazy, lazy2, lazy3, lazy4, lazy5, lazy6, lazy7, lazy8, lazy9, lazy10, lazy11, lazy12, brazeUserSyncListener, appInstanceId, hKDLCommonResourceManager, hKDLCommerceResourceManager, lazy13, lazy14, lazy15, mapFeatureStatus);
    }

    @Override // javax.inject.Provider
    public StartUpEntities get() {
        // Each call makes fresh Lazy wrappers and a new StartUpEntities, so a memoised value is
        // shared only within that one object. For example, two get() calls that each read the
        // AnalyticsHelper Lazy cause two analyticsHelperProvider.get() calls. The five eager
        // arguments (BrazeUserSyncListener, AppInstanceId, both resource managers and
        // MapFeatureStatus) are fetched here left to right, so an exception from any of them
        // aborts construction. A failing lazy provider throws only when that Lazy is first read.
        return newInstance(DoubleCheck.lazy(this.analyticsHelperProvider), DoubleCheck.lazy(this.feedbackHandlerProvider), DoubleCheck.lazy(this.performanceTrackingUtilProvider), DoubleCheck.lazy(this.parkWorkManagerUtilsProvider), DoubleCheck.lazy(this.subscriptionListsManagerProvider), DoubleCheck.lazy(this.authenticationManagerProvider), DoubleCheck.lazy(this.adobeExperiencePlatformConfigProvider), DoubleCheck.lazy(this.mobileAdobeCampaignHelperProvider), DoubleCheck.lazy(this.parkLibEnvironmentProvider), DoubleCheck.lazy(this.playInstallReferrerManagerProvider), DoubleCheck.lazy(this.picassoDownloaderProvider), DoubleCheck.lazy(this.dynamicDeeplinkConfigHelperProvider), this.profileListenerProvider.get(), this.appInstanceIdProvider.get(), this.commonResourceManagerProvider.get(), this.commerceResourceManagerProvider.get(), DoubleCheck.lazy(this.akamaiManagerProvider), DoubleCheck.lazy(this.oneTrustManagerProvider), DoubleCheck.lazy(this.crashHelperProvider), this.baiduMapStatusProvider.get());
    }
}
