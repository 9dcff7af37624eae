/*
 * Supplies a PositionAdapter.Factory from DetailFragmentModule, which needs nine collaborators:
 * PicassoUtils, analytics, AppConfig, FacilityUtils, a screen size Point, a themer,
 * DeepLinkConfig, a PartyListAdapter.Factory and a CrashHelper. The constructor and create store
 * one provider for each. get() resolves all nine in a fixed order and forwards them, with the
 * module, to the static provides method, which calls the module and guards against a null result.
 * The QueuesPositionsAdapter factory below takes a PositionAdapter.Factory, so this factory's
 * result can feed the next level of the adapter chain.
 */
package com.evtetec.wdpro.virtualqueue.core.di.module;

import android.graphics.Point;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.deeplink.DeepLinkConfig;
import com.evtetec.wdpro.virtualqueue.core.manager.VirtualQueueAnalytics;
import com.evtetec.wdpro.virtualqueue.themer.VirtualQueueThemer;
import com.evtetec.wdpro.virtualqueue.ui.common.FacilityUtils;
import com.evtetec.wdpro.virtualqueue.ui.common.PicassoUtils;
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PartyListAdapter;
import com.evtetec.wdpro.virtualqueue.ui.my_queues.PositionAdapter;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DetailFragmentModule_ProvidesPositionAdapterFactory$virtual_queue_lib_releaseFactory implements Factory<PositionAdapter.Factory> {
  private final DetailFragmentModule module;

  private final Provider<PicassoUtils> picassoUtilsProvider;

  private final Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider;

  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<FacilityUtils> facilityUtilsProvider;

  /**
   * Supplies an android.graphics.Point under the name of a screen size; it reaches the module
   * unchanged as the point argument.
   */
  private final Provider<Point> screenSizeProvider;

  private final Provider<VirtualQueueThemer> vqThemerProvider;

  private final Provider<DeepLinkConfig> deepLinkConfigProvider;

  /**
   * When this provider is the PartyListAdapter factory in this package, its own get() pulls the
   * PartyGuestAdapter factory in turn, so one call here can walk the whole chain beneath it.
   */
  private final Provider<PartyListAdapter.Factory> partyListAdapterFactoryProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DetailFragmentModule_ProvidesPositionAdapterFactory$virtual_queue_lib_releaseFactory(
      DetailFragmentModule module, Provider<PicassoUtils> picassoUtilsProvider,
      Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<FacilityUtils> facilityUtilsProvider, Provider<Point> screenSizeProvider,
      Provider<VirtualQueueThemer> vqThemerProvider,
      Provider<DeepLinkConfig> deepLinkConfigProvider,
      Provider<PartyListAdapter.Factory> partyListAdapterFactoryProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.picassoUtilsProvider = picassoUtilsProvider;
    this.virtualQueueAnalyticsProvider = virtualQueueAnalyticsProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.facilityUtilsProvider = facilityUtilsProvider;
    this.screenSizeProvider = screenSizeProvider;
    this.vqThemerProvider = vqThemerProvider;
    this.deepLinkConfigProvider = deepLinkConfigProvider;
    this.partyListAdapterFactoryProvider = partyListAdapterFactoryProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public PositionAdapter.Factory get() {
    // Providers are queried one after another in the order of the module method's parameters. Each
    // get() repeats all nine lookups, so any provider that builds a fresh object yields a new one
    // per call.
    return providesPositionAdapterFactory$virtual_queue_lib_release(
        module,
        picassoUtilsProvider.get(),
        virtualQueueAnalyticsProvider.get(),
        parkAppConfigurationProvider.get(),
        facilityUtilsProvider.get(),
        screenSizeProvider.get(),
        vqThemerProvider.get(),
        deepLinkConfigProvider.get(),
        partyListAdapterFactoryProvider.get(),
        crashHelperProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so none of the dependencies has to be
   * buildable yet when this is called.
   */
  public static DetailFragmentModule_ProvidesPositionAdapterFactory$virtual_queue_lib_releaseFactory
      create(
          DetailFragmentModule module,
          Provider<PicassoUtils> picassoUtilsProvider,
          Provider<VirtualQueueAnalytics> virtualQueueAnalyticsProvider,
          Provider<AppConfig> parkAppConfigurationProvider,
          Provider<FacilityUtils> facilityUtilsProvider,
          Provider<Point> screenSizeProvider,
          Provider<VirtualQueueThemer> vqThemerProvider,
          Provider<DeepLinkConfig> deepLinkConfigProvider,
          Provider<PartyListAdapter.Factory> partyListAdapterFactoryProvider,
          Provider<CrashHelper> crashHelperProvider) {
    return new DetailFragmentModule_ProvidesPositionAdapterFactory$virtual_queue_lib_releaseFactory(
        module,
        picassoUtilsProvider,
        virtualQueueAnalyticsProvider,
        parkAppConfigurationProvider,
        facilityUtilsProvider,
        screenSizeProvider,
        vqThemerProvider,
        deepLinkConfigProvider,
        partyListAdapterFactoryProvider,
        crashHelperProvider);
  }

  /**
   * Usable directly when all nine values are already in hand, without any providers; when reached
   * through get(), the point parameter receives the value from screenSizeProvider.
   */
  public static PositionAdapter.Factory providesPositionAdapterFactory$virtual_queue_lib_release(
      DetailFragmentModule instance,
      PicassoUtils picassoUtils, VirtualQueueAnalytics analytics, AppConfig parkAppConfiguration,
      FacilityUtils facilityUtils, Point point, VirtualQueueThemer vqThemer,
      DeepLinkConfig deepLinkConfig, PartyListAdapter.Factory partyListAdapterFactory,
      CrashHelper crashHelper) {
    // Throws a NullPointerException if the module returns null, keeping a null adapter factory out
    // of every injection site.
    return Preconditions
            .checkNotNullFromProvides(
                instance
                    .providesPositionAdapterFactory$virtual_queue_lib_release(
                        picassoUtils,
                        analytics,
                        parkAppConfiguration,
                        facilityUtils,
                        point,
                        vqThemer,
                        deepLinkConfig,
                        partyListAdapterFactory,
                        crashHelper));
  }
}
