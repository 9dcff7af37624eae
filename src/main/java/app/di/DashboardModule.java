/*
 * Wires the dashboard: it contributes twelve CardSource objects to the set named
 * "DashboardSources", binds several interfaces to classes Dagger builds, and creates the
 * database-backed stores by hand. Each store method asks DatabaseManager for a named database and
 * builds a repository over it, with "finder.81202" shared by the carousel, dashboard, DPA and
 * video stores and "dashboard.81202" used only by the card cache. Methods marked @Singleton yield
 * one instance per owning component; the unscoped ones run on every request.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;
import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.deeplink.BrivaNiaDeepLink;
import com.evtetec.wdpro.commons.monitor.DeviceLocationMonitor;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.model.PersonalizationsRequest;
import com.evtetec.wdpro.support.dashboard.CardItem;
import com.evtetec.wdpro.support.dashboard.CardSource;

import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import analytics.DashboardAnalytics;
import app.config3.MobileFeature;
import app.dashboard.CardCache;
import app.dashboard.CardItemCache;
import app.dashboard.store.CarouselCTAsDao;
import app.dashboard.store.DashboardModuleDao;
import app.dashboard.store.DashboardRepository;
import app.dashboard.store.DpaCardRepository;
import app.dashboard2.CarouselCtasCardSource;
import app.dashboard2.CountdownCardSource;
import app.dashboard2.DashboardOrderingSource;
import app.dashboard2.DoubleCardOrderingSource;
import app.dashboard2.DpaCardProvider;
import app.dashboard2.FeaturedHappeningsCardSource;
import app.dashboard2.BriteRelCardSource;
import app.dashboard2.LoginCardSource;
import app.dashboard2.BrivaNiaCardSource;
import app.dashboard2.ShowcaseCardProvider;
import app.dashboard2.ShowcaseDataSource;
import app.dashboard2.DashboardHeaderDelegateImpl;
import app.dashboard2.VideoModuleCardSource;
import app.facility.ScheduleService;
import app.facility.data.CarouselCtaSource;
import app.facility.data.DashboardSource;
import app.facility.data.DpaCardSource;
import app.facility.data.FacilityRepository;
import app.facility.data.VideoSource;
import app.facility.map2.FacilityConfig;
import app.glue.AppVersionChecker;
import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;
import app.tracking.CrashHelper;
import briteRel.MobileOrderStatusProvider;
import onboarding.OnboardingStageProvider;
import onboarding2.GuestStageResolver;
import onboarding2.OnboardingSource;

@Module
public class DashboardModule {

    /**
     * The dashboard header's data source (the dashboard view model takes it through a Provider).
     */
    @Provides
    ShowcaseDataSource provideShowcaseDataSource(DashboardHeaderDelegateImpl dashboardHeaderDelegate) {
        // The delegate is returned as is, so whoever asks for ShowcaseDataSource shares whatever
        // instance Dagger gives for DashboardHeaderDelegateImpl.
        return dashboardHeaderDelegate;
    }

    @Singleton
    @Provides
    CarouselCtaSource provideDashboardDao(DatabaseManager databaseManager) {
        // Same database name as the dashboard, DPA and video stores, so all four repositories are
        // built over what getDatabase returns for that one name.
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("finder.81202");
        // The DAO is tied to MobileFeature.DASHBOARD, the same feature the dashboard and DPA
        // repositories use.
        return new CarouselCTAsDao(syncManager, MobileFeature.DASHBOARD);
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideCarouselCTAsSource(CarouselCtasCardSource carouselCTAsDataSource) {
        return carouselCTAsDataSource;
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideCountdownSource(CountdownCardSource countdownSource) {
        return countdownSource;
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideDpaCardProvider(DpaCardProvider dpaCardProvider) {
        return dpaCardProvider;
    }

    /**
     * The named qualifier means this cache is injected only where "DashboardCache" is requested;
     * an unqualified CardCache request does not match it.
     */
    @Named(value = "DashboardCache")
    @Singleton
    @Provides
    public CardCache provideDashboardCache(DatabaseManager databaseManager, CrashHelper crashHelper) {
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("dashboard.81202");
        // Unlike the repositories, the cache gets the raw database from the sync manager rather
        // than the manager itself, plus the crash helper for reporting.
        return new CardItemCache(syncManager.getDatabase(), CardItem.Feature.DASHBOARD, crashHelper);
    }

    @Singleton
    @Provides
    DashboardSource provideDashboardSource(DatabaseManager databaseManager, AppVersionChecker appVersionChecker) {
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("finder.81202");
        // Only this store also receives the AppVersionChecker; the other finder repositories get
        // just the sync manager and a feature.
        return new DashboardRepository(syncManager, MobileFeature.DASHBOARD, appVersionChecker);
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideDoubleCardOrderingSource(DoubleCardOrderingSource mMainSource) {
        return mMainSource;
    }

    @Singleton
    @Provides
    DpaCardSource provideDpaCardSource(DatabaseManager databaseManager) {
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("finder.81202");
        return new DpaCardRepository(syncManager, MobileFeature.DASHBOARD);
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideFeaturedHappeningsCardSource(ProxyFactory proxyFactory, FeaturedHappeningsCardSource featuredHappeningsCardSource) {
        // The contribution is the proxy built by ProxyFactory, not the injected
        // FeaturedHappeningsCardSource itself, so set consumers call through the proxy.
        return proxyFactory.createProxy(featuredHappeningsCardSource);
    }

    @Singleton
    @Provides
    GuestStageResolver provideGuestStageResolver() {
        // Built with new rather than injected, and scoped @Singleton so every GuestStageResolver
        // request in the component gets this one OnboardingStageProvider.
        return new OnboardingStageProvider();
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideBriteRelCardSource(BriteRelCardSource briteRelCardSource) {
        return briteRelCardSource;
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideOnboardingSource(OnboardingSource onboardingSource) {
        return onboardingSource;
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideLoginCardSource(LoginCardSource loginCardSource) {
        return loginCardSource;
    }

    @Singleton
    @Provides
    VideoSource provideVideoSource(DatabaseManager databaseManager) {
        final DatabaseSyncManager syncManager = databaseManager.getDatabase("finder.81202");
        // Built over the shared finder database but tagged with MobileFeature.MOBILE_NETWORK, not
        // DASHBOARD as the other dashboard stores are.
        return new DashboardModuleDao(syncManager, MobileFeature.MOBILE_NETWORK);
    }

    @Singleton
    @Provides
    MobileOrderStatusProvider provideMobileOrderStatusProvider() {
        // Stateless anonymous implementation; getMobileOrderStatuses returns null, not an empty
        // list, so callers must null-check before iterating.
        return new MobileOrderStatusProvider() {
            @Override
            public List<PersonalizationsRequest.MobileOrderStatus> getMobileOrderStatuses() {
                return null;
            }
        };
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideVideoModuleCardSource(VideoModuleCardSource videoModuleCardSource) {
        return videoModuleCardSource;
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideDashboardOrderingSource(DashboardOrderingSource mainSource) {
        return mainSource;
    }

    /**
     * Built by hand because it needs two deep links. They are passed showtimes first, then park
     * hours, and that order must match the BrivaNiaCardSource constructor.
     */
    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideBrivaNiaCardSource(ScheduleService scheduleService, Context context, DateUtils dateUtils,
                        FacilityRepository facilityDao, DeviceLocationMonitor deviceLocationMonitor,
                        FacilityConfig facilityConfig, DashboardAnalytics tracker) {
        // The other seven arguments are forwarded in parameter order; only the two deep links are
        // created here.
        return new BrivaNiaCardSource(scheduleService, context, dateUtils,
                BrivaNiaDeepLink.SHOWTIMES.getLink(), BrivaNiaDeepLink.BRIVANIA.getLink(),
                facilityDao, deviceLocationMonitor, facilityConfig, tracker);
    }

    @IntoSet
    @Named(value = "DashboardSources")
    @Provides
    CardSource provideShowcaseCardProvider(ShowcaseCardProvider proofOfIntegration) {
        // ShowcaseCardProvider is contributed unchanged, under the same qualifier as the other
        // card sources.
        return proofOfIntegration;
    }

}
