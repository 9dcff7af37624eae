/*
 * Resolves seven providers on each get() call and hands their values to the DashboardModule method
 * that builds the CardSource; a null result becomes a NullPointerException. The static create and
 * provideBrivaNiaCardSource entries let a component either hold this factory or call the module
 * directly with values it has already resolved. No state is kept beyond the module and the
 * provider references, which the constructor sets once.
 */
package app.di;

import android.content.Context;

import com.evtetec.wdpro.support.dashboard.CardSource;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.commons.monitor.DeviceLocationMonitor;
import app.facility.ScheduleService;
import app.facility.data.FacilityRepository;
import app.facility.map2.FacilityConfig;
import analytics.DashboardAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields a CardSource from seven dependencies via DashboardModule.provideBrivaNiaCardSource.
 * VideoCardSourceFactory yields the same CardSource type.
 */
public final class BrivaNiaCardSourceFactory implements Factory<CardSource> {
  /**
   * Module whose provideBrivaNiaCardSource does the real construction. It is held for the
   * factory's lifetime and passed as the instance argument.
   */
  private final DashboardModule module;

  /**
   * Typed ScheduleService even though its name says manager. Its value is the first argument to
   * the module method.
   */
  private final Provider<ScheduleService> brivaNiaManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateUtils> timeProvider;

  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<DeviceLocationMonitor> locationManagerMonitorProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  public BrivaNiaCardSourceFactory(DashboardModule module,
      Provider<ScheduleService> brivaNiaManagerProvider,
      Provider<Context> contextProvider, Provider<DateUtils> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<DeviceLocationMonitor> locationManagerMonitorProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    this.module = module;
    this.brivaNiaManagerProvider = brivaNiaManagerProvider;
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.locationManagerMonitorProvider = locationManagerMonitorProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  public static BrivaNiaCardSourceFactory create(DashboardModule module,
      Provider<ScheduleService> brivaNiaManagerProvider,
      Provider<Context> contextProvider, Provider<DateUtils> timeProvider,
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<DeviceLocationMonitor> locationManagerMonitorProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider) {
    // Factory method for generated code; it adds nothing beyond the constructor.
    return new BrivaNiaCardSourceFactory(module, brivaNiaManagerProvider, contextProvider, timeProvider, facilityRepositoryProvider, locationManagerMonitorProvider, facilityConfigProvider, analyticsUtilProvider);
  }

  public static CardSource provideBrivaNiaCardSource(DashboardModule instance,
      ScheduleService brivaNiaManager, Context context, DateUtils time,
      FacilityRepository facilityRepository, DeviceLocationMonitor locationManagerMonitor,
      FacilityConfig facilityConfig, DashboardAnalytics analyticsUtil) {
    // A null from the module throws NullPointerException here, so the failure does not surface
    // later in a dashboard consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideBrivaNiaCardSource(brivaNiaManager, context, time, facilityRepository, locationManagerMonitor, facilityConfig, analyticsUtil));
  }

  @Override
  public CardSource get() {
    // Each provider is asked for a value on every call, left to right in parameter order, so an
    // unscoped dependency can differ between two get() calls. The CardSource itself is never
    // cached.
    return provideBrivaNiaCardSource(module, brivaNiaManagerProvider.get(), contextProvider.get(), timeProvider.get(), facilityRepositoryProvider.get(), locationManagerMonitorProvider.get(), facilityConfigProvider.get(), analyticsUtilProvider.get());
  }
}
