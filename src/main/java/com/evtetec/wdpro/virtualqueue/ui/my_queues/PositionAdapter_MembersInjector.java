/*
 * Supplies a PositionAdapter with seven dependencies: image-loading utils, analytics,
 * configuration, facility utils, the screen size, the themer and the deep-link configuration. The
 * constructor and create both take the seven providers in one fixed order and store them
 * unchanged. injectMembers then queries each provider and routes the value through a matching
 * static setter that writes the adapter field. Each Provider type argument appears only once, so
 * passing providers in the wrong order is rejected by the compiler rather than silently filling
 * the wrong field.
 */
package com.evtetec.wdpro.virtualqueue.ui.my_queues;

import android.graphics.Point;

import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.FacilityUtils;
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PositionAdapter_MembersInjector implements MembersInjector<PositionAdapter> {
  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;

  private final Provider<ParkAppConfiguration> parkAppConfigurationProvider;

  private final Provider<FacilityUtils> facilityUtilsProvider;

  private final Provider<Point> screenSizeProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<DeepLinkConfig> deepLinkConfigProvider;

  public PositionAdapter_MembersInjector(Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<FacilityUtils> facilityUtilsProvider, Provider<Point> screenSizeProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<DeepLinkConfig> deepLinkConfigProvider) {
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.virtualQueueAnalyticsProvider = virtualQueueAnalyticsProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.facilityUtilsProvider = facilityUtilsProvider;
    this.screenSizeProvider = screenSizeProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.deepLinkConfigProvider = deepLinkConfigProvider;
  }

  /**
   * Builds exactly the same injector the constructor does and adds nothing beyond that call.
   */
  public static MembersInjector<PositionAdapter> create(
      Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<ParkAppConfiguration> parkAppConfigurationProvider,
      Provider<FacilityUtils> facilityUtilsProvider, Provider<Point> screenSizeProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<DeepLinkConfig> deepLinkConfigProvider) {
    return new PositionAdapter_MembersInjector(picassoUtilsProvider, virtualQueueAnalyticsProvider, parkAppConfigurationProvider, facilityUtilsProvider, screenSizeProvider, vqThemerProvider, deepLinkConfigProvider);
  }

  @Override
  public void injectMembers(PositionAdapter instance) {
    // Fields are written in constructor-parameter order, one get call at a time. A failure in the
    // themer's get, for example, leaves the first five fields set and the themer and deep-link
    // fields untouched.
    injectPicassoUtils(instance, picassoUtilsProvider.get());
    injectVirtualQueueAnalytics(instance, virtualQueueAnalyticsProvider.get());
    injectParkAppConfiguration(instance, parkAppConfigurationProvider.get());
    injectFacilityUtils(instance, facilityUtilsProvider.get());
    injectScreenSize(instance, screenSizeProvider.get());
    injectVqThemer(instance, vqThemerProvider.get());
    injectDeepLinkConfig(instance, deepLinkConfigProvider.get());
  }

  public static void injectDeepLinkConfig(PositionAdapter instance, DeepLinkConfig deepLinkConfig) {
    instance.deepLinkConfig = deepLinkConfig;
  }

  public static void injectFacilityUtils(PositionAdapter instance, FacilityUtils facilityUtils) {
    instance.facilityUtils = facilityUtils;
  }

  public static void injectParkAppConfiguration(PositionAdapter instance,
      ParkAppConfiguration parkAppConfiguration) {
    instance.parkAppConfiguration = parkAppConfiguration;
  }

  public static void injectPicassoUtils(PositionAdapter instance, PicassoUtils picassoUtils) {
    instance.picassoUtils = picassoUtils;
  }

  /**
   * The very Point object passed in is stored, not a copy, so any later change to its x or y is
   * visible through the adapter's screenSize.
   */
  public static void injectScreenSize(PositionAdapter instance, Point screenSize) {
    instance.screenSize = screenSize;
  }

  public static void injectVirtualQueueAnalytics(PositionAdapter instance,
      VirtualQueueAnalytics virtualQueueAnalytics) {
    instance.virtualQueueAnalytics = virtualQueueAnalytics;
  }

  /**
   * Like the other setters, this can be used alone to replace just the themer on an adapter that
   * has already been injected.
   */
  public static void injectVqThemer(PositionAdapter instance, VirtualQueueThemer vqThemer) {
    instance.vqThemer = vqThemer;
  }

}
