/*
 * Dagger factory that turns FinderModule and ten providers into one CardRepositoryState. The
 * constructor or create stores them, and get() resolves every provider and passes the values to
 * the static provideDashboardCards. That method forwards the values to the module's
 * provideDashboardProvider and null-checks the result. Because the static method takes resolved
 * values, other code can build cards with instances it already holds and skip the providers.
 */
package app.di4;

import android.content.Context;

import app.dashboard.CardCache;
import app.dashboard.CardRepositoryState;
import app.facility4.LiveConfigurations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.MapConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.midichlorian.ProxyFactory;
import com.evtetec.wdpro.support.dashboard.CardSource;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import locale2.LocaleProvider;

/**
 * Builds a CardRepositoryState from FinderModule and ten injected dependencies. Nothing is cached
 * here, so every get() call asks the module again. Any sharing of the result has to come from the
 * module or the component's scope.
 */
public final class DashboardCardsFactory implements Factory<CardRepositoryState> {
  /**
   * Holds the building logic; the same module instance serves every get() call.
   */
  private final FinderModule module;

  /**
   * Provider fields are only stored here and are resolved inside get(), once per call; scoped
   * bindings hand back their shared instance, while unscoped ones build a new one each time.
   */
  private final Provider<Set<CardSource>> sourcesProvider;

  private final Provider<ProxyFactory> proxyFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CardCache> diskCacheProvider;

  private final Provider<LocaleProvider> localeMgrProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<MapConfiguration> mapConfigurationProvider;

  private final Provider<AuthenticationManager> authMgrProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores references, with nothing resolved or checked, so a null provider surfaces as a
   * NullPointerException at the first get().
   */
  public DashboardCardsFactory(FinderModule module, Provider<Set<CardSource>> sourcesProvider,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<Context> contextProvider,
      Provider<CardCache> diskCacheProvider, Provider<LocaleProvider> localeMgrProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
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
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static DashboardCardsFactory create(FinderModule module, Provider<Set<CardSource>> sourcesProvider,
      Provider<ProxyFactory> proxyFactoryProvider, Provider<Context> contextProvider,
      Provider<CardCache> diskCacheProvider, Provider<LocaleProvider> localeMgrProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> mapConfigurationProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DashboardCardsFactory(module, sourcesProvider, proxyFactoryProvider, contextProvider, diskCacheProvider, localeMgrProvider, locationMonitorProvider, mapConfigurationProvider, authMgrProvider, liveConfigurationsProvider, ioDispatcherProvider);
  }

  /**
   * Works without providers, so a caller holding resolved instances can build cards directly; a
   * null return from the module becomes a NullPointerException from checkNotNullFromProvides
   * rather than a null card repository.
   */
  public static CardRepositoryState provideDashboardCards(FinderModule module, Set<CardSource> sources,
      ProxyFactory proxyFactory, Context context, CardCache diskCache, LocaleProvider localeMgr,
      LocationMonitor locationMonitor, MapConfiguration mapConfiguration,
      AuthenticationManager authMgr, LiveConfigurations liveConfigurations,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideDashboardProvider(sources, proxyFactory, context, diskCache, localeMgr, locationMonitor, mapConfiguration, authMgr, liveConfigurations, ioDispatcher));
  }

  @Override
  public CardRepositoryState get() {
    // Java evaluates arguments left to right, so providers resolve in field order, sourcesProvider
    // first and ioDispatcherProvider last; if one throws, the later ones are never called and the
    // module is not reached.
    return provideDashboardCards(module, sourcesProvider.get(), proxyFactoryProvider.get(), contextProvider.get(), diskCacheProvider.get(), localeMgrProvider.get(), locationMonitorProvider.get(), mapConfigurationProvider.get(), authMgrProvider.get(), liveConfigurationsProvider.get(), ioDispatcherProvider.get());
  }
}
