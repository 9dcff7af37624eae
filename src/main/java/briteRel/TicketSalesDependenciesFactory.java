/*
 * Dagger factory that assembles a BriteRelLoader from thirteen dependencies. The constructor and
 * create only store providers, and nothing is fetched until get runs. get pulls one value from
 * each provider and passes them to newInstance, which calls the loader constructor in a fixed
 * positional order. A caller that already holds the objects can call newInstance directly and skip
 * the providers.
 */
package briteRel;

import android.content.Context;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.MapConfiguration;
import com.evtetec.wdpro.commons.CommonTicketSalesAvailability;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

import app.dashboard.CardCache;

import app.core.EnergyStateTracker;

import personalization.OffersPersonalizationService;

import analytics.AppInstanceId;
import analytics.DashboardAnalytics;

/**
 * Factory for BriteRelLoader. It holds one Provider per loader argument and builds a new loader
 * on every get(), so any sharing depends on how the providers are bound.
 */
public final class TicketSalesDependenciesFactory implements dagger.internal.Factory<BriteRelLoader> {
  /**
   * Several field names do not match the types they supply; this one yields an
   * OffersPersonalizationService, so match bindings by the generic type, not by the name.
   */
  private final Provider<OffersPersonalizationService> briteRelApiClientProvider;

  /**
   * Yields a MobileOrderStatusProvider; the field name says order manager, but the type governs
   * what is injected.
   */
  private final Provider<MobileOrderStatusProvider> mobileOrderManagerProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  /**
   * Yields the AppConfig that becomes the loader's fourth argument.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  /**
   * Can be satisfied by PackageUtilsFactory, which is a Dagger Factory of this same type.
   */
  private final Provider<PackageUtilsWrapper> packageUtilsWrapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Yields the AuthenticationManager, the loader's eighth argument.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider;

  private final Provider<AppInstanceId> appInstanceIdProvider;

  /**
   * Yields an EnergyStateTracker, whatever the performance-tracking name suggests.
   */
  private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;

  /**
   * Yields a CardCache, passed as the loader's twelfth argument.
   */
  private final Provider<CardCache> diskCacheProvider;

  /**
   * Yields DashboardAnalytics, the loader's thirteenth and last argument.
   */
  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  /**
   * Stores each provider without calling it, so building the factory creates none of the thirteen
   * dependencies.
   */
  public TicketSalesDependenciesFactory(
      Provider<OffersPersonalizationService> briteRelApiClientProvider,
      Provider<MobileOrderStatusProvider> mobileOrderManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<PackageUtilsWrapper> packageUtilsWrapperProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<EnergyStateTracker> performanceTrackingUtilProvider,
      Provider<CardCache> diskCacheProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    this.briteRelApiClientProvider = briteRelApiClientProvider;
    this.mobileOrderManagerProvider = mobileOrderManagerProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.packageUtilsWrapperProvider = packageUtilsWrapperProvider;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.ticketSalesAvailabilityProvider = ticketSalesAvailabilityProvider;
    this.appInstanceIdProvider = appInstanceIdProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Static entry point equivalent to the constructor; its parameter order must stay identical to
   * the constructor's and to newInstance's.
   */
  public static TicketSalesDependenciesFactory create(
      Provider<OffersPersonalizationService> briteRelApiClientProvider,
      Provider<MobileOrderStatusProvider> mobileOrderManagerProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<PackageUtilsWrapper> packageUtilsWrapperProvider,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CommonTicketSalesAvailability> ticketSalesAvailabilityProvider,
      Provider<AppInstanceId> appInstanceIdProvider,
      Provider<EnergyStateTracker> performanceTrackingUtilProvider,
      Provider<CardCache> diskCacheProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    return new TicketSalesDependenciesFactory(briteRelApiClientProvider, mobileOrderManagerProvider, locationMonitorProvider, parkAppConfigurationProvider, mapConfigurationProvider, packageUtilsWrapperProvider, contextProvider, authenticationManagerProvider, ticketSalesAvailabilityProvider, appInstanceIdProvider, performanceTrackingUtilProvider, diskCacheProvider, analyticsUtilProvider);
  }

  /**
   * Arguments go to the BriteRelLoader constructor in exactly this order; keep the two in step
   * when either one changes.
   */
  public static BriteRelLoader newInstance(OffersPersonalizationService offersApiClient,
      MobileOrderStatusProvider mobileOrderManager,
      LocationMonitor locationMonitor, AppConfig appConfig,
      MapConfiguration mapConfiguration,
      PackageUtilsWrapper packageUtilsWrapper, Context context,
      AuthenticationManager authenticationManager, CommonTicketSalesAvailability ticketSalesAvailability,
      AppInstanceId appInstanceId, EnergyStateTracker performanceTrackingUtil, CardCache diskCache,
      DashboardAnalytics analyticsUtil) {
    return new BriteRelLoader(offersApiClient, mobileOrderManager, locationMonitor, appConfig, mapConfiguration, packageUtilsWrapper, context, authenticationManager, ticketSalesAvailability, appInstanceId, performanceTrackingUtil, diskCache, analyticsUtil);
  }

  @Override
  public BriteRelLoader get() {
    // Java evaluates these thirteen provider calls left to right, from briteRelApiClientProvider
    // to analyticsUtilProvider; if one throws, the later providers are not called and no loader is
    // built. Each call constructs a separate loader: two get calls give two loaders, even when
    // every provider returns the same objects.
    return newInstance(briteRelApiClientProvider.get(), mobileOrderManagerProvider.get(), locationMonitorProvider.get(), parkAppConfigurationProvider.get(), mapConfigurationProvider.get(), packageUtilsWrapperProvider.get(), contextProvider.get(), authenticationManagerProvider.get(), ticketSalesAvailabilityProvider.get(), appInstanceIdProvider.get(), performanceTrackingUtilProvider.get(), diskCacheProvider.get(), analyticsUtilProvider.get());
  }
}
