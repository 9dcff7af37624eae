/*
 * Supplies the DashboardProvider by resolving nine dependencies and passing them to the module's
 * provideDashboardProvider. They include the set of card sources, the disk cache, the locale and
 * location services, the map and live configurations and the authentication manager. Unlike the
 * lifecycle callbacks factory, none of them is wrapped in a Lazy, so every dependency is produced
 * while get runs. The result is null-checked before it is returned. The module instance and the
 * nine providers are fixed at construction and reused by every get call.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.managers.ILocaleManager;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.park.dashboard.DashboardCache;
import com.evtetec.wdpro.park.dashboard.DashboardProvider;
import com.evtetec.wdpro.support.dashboard.CardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ParkLibModule_ProvideDashboardProviderFactory implements Factory<DashboardProvider> {
  private final ParkLibModule module;

  /**
   * The card sources arrive as a single Set value from one get call, and the module receives the
   * whole set at once.
   */
  private final Provider<Set<CardSource>> sourcesProvider;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DashboardCache> diskCacheProvider;

  private final Provider<ILocaleManager> localeMgrProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<CommonsMapConfiguration> mapConfigurationProvider;

  private final Provider<AuthenticationManager> authMgrProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * Only stores the module and the providers; no provider is asked for anything until get runs.
   */
  public ParkLibModule_ProvideDashboardProviderFactory(ParkLibModule module,
      Provider<Set<CardSource>> sourcesProvider, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<Context> contextProvider, Provider<DashboardCache> diskCacheProvider,
      Provider<ILocaleManager> localeMgrProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.module = module;
    this.sourcesProvider = sourcesProvider;
    this.proxyFactoryProvider = proxyFactoryProvider;
    this.contextProvider = contextProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.localeMgrProvider = localeMgrProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.mapConfigurationProvider = mapConfigurationProvider;
    this.authMgrProvider = authMgrProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  /**
   * Each call passes the stored fields to provideInstance, and this factory keeps no
   * DashboardProvider between calls.
   */
  @Override
  public DashboardProvider get() {
    return provideInstance(module, sourcesProvider, proxyFactoryProvider, contextProvider, diskCacheProvider, localeMgrProvider, locationMonitorProvider, mapConfigurationProvider, authMgrProvider, liveConfigurationsProvider);
  }

  public static DashboardProvider provideInstance(ParkLibModule module,
      Provider<Set<CardSource>> sourcesProvider, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<Context> contextProvider, Provider<DashboardCache> diskCacheProvider,
      Provider<ILocaleManager> localeMgrProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // All nine get calls run before the module is invoked, left to right from the sources to the
    // live configurations. If any provider throws, the later providers are never asked and the
    // module method is not reached.
    return proxyProvideDashboardProvider(module, sourcesProvider.get(), proxyFactoryProvider.get(), contextProvider.get(), diskCacheProvider.get(), localeMgrProvider.get(), locationMonitorProvider.get(), mapConfigurationProvider.get(), authMgrProvider.get(), liveConfigurationsProvider.get());
  }

  public static ParkLibModule_ProvideDashboardProviderFactory create(ParkLibModule module,
      Provider<Set<CardSource>> sourcesProvider, Provider<ProxyFactory> proxyFactoryProvider,
      Provider<Context> contextProvider, Provider<DashboardCache> diskCacheProvider,
      Provider<ILocaleManager> localeMgrProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<CommonsMapConfiguration> mapConfigurationProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new ParkLibModule_ProvideDashboardProviderFactory(module, sourcesProvider, proxyFactoryProvider, contextProvider, diskCacheProvider, localeMgrProvider, locationMonitorProvider, mapConfigurationProvider, authMgrProvider, liveConfigurationsProvider);
  }

  public static DashboardProvider proxyProvideDashboardProvider(ParkLibModule instance,
      Set<CardSource> sources, ProxyFactory proxyFactory, Context context,
      DashboardCache diskCache, ILocaleManager localeMgr, LocationMonitor locationMonitor,
      CommonsMapConfiguration mapConfiguration, AuthenticationManager authMgr,
      LiveConfigurations liveConfigurations) {
    // Rejects a null result from provideDashboardProvider with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideDashboardProvider(sources, proxyFactory, context, diskCache, localeMgr, locationMonitor, mapConfiguration, authMgr, liveConfigurations), "Cannot return null from a non-@Nullable @Provides method");
  }
}
