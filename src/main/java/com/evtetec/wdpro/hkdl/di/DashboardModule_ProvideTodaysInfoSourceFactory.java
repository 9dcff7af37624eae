/*
 * Builds the today's-info dashboard card as a Dagger Factory<CardSource>, feeding seven
 * dependencies into DashboardModule.provideTodaysInfoSource. Control runs from get() into
 * provideInstance, which calls get() on every provider, and then into
 * proxyProvideTodaysInfoSource, which calls the module and null-checks the result. The factory
 * holds no state beyond the module and the providers set in the constructor. Each get() therefore
 * returns whatever the module builds from a newly resolved set of dependencies.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.monitor.LocationManagerMonitor;
import com.evtetec.wdpro.facility.repository.FacilityRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.park.analytics.AnalyticsUtil;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideTodaysInfoSourceFactory implements Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<BrivaNiaManager> brivaNiaManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<LocationManagerMonitor> locationManagerMonitorProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * Stores the module and the seven providers without resolving them. Nothing is fetched until
   * get() is called.
   */
  public DashboardModule_ProvideTodaysInfoSourceFactory(DashboardModule module,
      Provider<BrivaNiaManager> brivaNiaManagerProvider, Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<LocationManagerMonitor> locationManagerMonitorProvider,
      Provider<FacilityConfig> facilityConfigProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.module = module;
    this.brivaNiaManagerProvider = brivaNiaManagerProvider;
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.locationManagerMonitorProvider = locationManagerMonitorProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public CardSource get() {
    // Delegates to the static path, so instance callers and static callers share one code path.
    return provideInstance(module, brivaNiaManagerProvider, contextProvider, timeProvider, facilityRepositoryProvider, locationManagerMonitorProvider, facilityConfigProvider, analyticsUtilProvider);
  }

  public static CardSource provideInstance(DashboardModule module,
      Provider<BrivaNiaManager> brivaNiaManagerProvider, Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<LocationManagerMonitor> locationManagerMonitorProvider,
      Provider<FacilityConfig> facilityConfigProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    // get() is called on each provider, in parameter order, on every invocation. Whether that
    // yields new objects or shared ones depends on each provider's scope.
    return proxyProvideTodaysInfoSource(module, brivaNiaManagerProvider.get(), contextProvider.get(), timeProvider.get(), facilityRepositoryProvider.get(), locationManagerMonitorProvider.get(), facilityConfigProvider.get(), analyticsUtilProvider.get());
  }

  public static DashboardModule_ProvideTodaysInfoSourceFactory create(DashboardModule module,
      Provider<BrivaNiaManager> brivaNiaManagerProvider, Provider<Context> contextProvider,
      Provider<Time> timeProvider, Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<LocationManagerMonitor> locationManagerMonitorProvider,
      Provider<FacilityConfig> facilityConfigProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    // Static entry point for building the factory. It only stores its arguments, so a null
    // provider fails later in get() rather than here.
    return new DashboardModule_ProvideTodaysInfoSourceFactory(module, brivaNiaManagerProvider, contextProvider, timeProvider, facilityRepositoryProvider, locationManagerMonitorProvider, facilityConfigProvider, analyticsUtilProvider);
  }

  public static CardSource proxyProvideTodaysInfoSource(DashboardModule instance,
      BrivaNiaManager brivaNiaManager, Context context, Time time,
      FacilityRepository facilityRepository, LocationManagerMonitor locationManagerMonitor,
      FacilityConfig facilityConfig, AnalyticsUtil analytics) {
    // The module's result passes through checkNotNull, so a null CardSource triggers
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideTodaysInfoSource(brivaNiaManager, context, time, facilityRepository, locationManagerMonitor, facilityConfig, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
