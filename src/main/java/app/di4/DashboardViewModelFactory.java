/*
 * Dagger factory for the dashboard ViewModel. The constructor or create stores FinderModule and
 * fifteen providers, and get() resolves them into arguments for the static
 * provideDashboardViewModel, which calls the module's provideDashboardViewModel and null-checks
 * the result. Fourteen providers are resolved before that call, but the ShowcaseDataSource
 * provider is passed through unresolved, so the module decides when, or whether, that dependency
 * is created. The Optional registry is also passed as it is, which leaves its empty case to the
 * module.
 */
package app.di4;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.MapConfiguration;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.user_event.UserEventManager;

import java.util.Optional;

import javax.inject.Provider;

import analytics.DashboardAnalytics;
import analytics3.BrazeService;
import app.core.EnergyStateTracker;
import app.core.ForegroundTracker;
import app.dashboard.CardRepositoryState;
import app.dashboard2.ShowcaseDataSource;
import app.welderel.DatabaseStateRegistry;
import app.permissions3.UpgradeChecker;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.videoplayer.VideoPlayerContract;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the dashboard ViewModel from FinderModule and fifteen dependencies. The result is typed
 * only as ViewModel, so consumers must cast it to the concrete class the module returns. No
 * instance is cached, so each get() makes a new call to the module.
 */
public final class DashboardViewModelFactory implements Factory<ViewModel> {
  /**
   * Holds the building logic; the same module instance serves every get().
   */
  private final FinderModule module;

  /**
   * CardRepositoryState is also the type DashboardCardsFactory produces; each get() here asks this
   * provider again, so whether view models share one cards object depends on that binding's scope.
   */
  private final Provider<CardRepositoryState> cardsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<MapConfiguration> commonsMapConfigurationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Field and parameter names here do not follow the types they hold (this one holds
   * EnergyStateTracker); Dagger resolves bindings by type, so go by the type when wiring.
   */
  private final Provider<EnergyStateTracker> performanceTrackingUtilProvider;

  private final Provider<UpgradeChecker> tutorialUtilsProvider;

  private final Provider<ForegroundTracker> appLifecycleStateProvider;

  private final Provider<BrazeService> brazeHelperProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  /**
   * Unlike the other providers, this one reaches the module as a Provider, which lets the module
   * defer or repeat creation of ShowcaseDataSource instead of receiving one instance up front.
   */
  private final Provider<ShowcaseDataSource> dashboardHeaderDelegateProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<UserEventManager> userEventManagerProvider;

  private final Provider<VideoPlayerContract> videoPlayerDelegateProvider;

  /**
   * Resolves to an Optional rather than a nullable value; the module receives the Optional itself,
   * and handling an empty one is up to the module.
   */
  private final Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider;

  /**
   * Only stores references, with nothing resolved here, so a null provider fails with a
   * NullPointerException at the first get() that calls it.
   */
  public DashboardViewModelFactory(FinderModule module,
      Provider<CardRepositoryState> cardsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> commonsMapConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EnergyStateTracker> performanceTrackingUtilProvider,
      Provider<UpgradeChecker> tutorialUtilsProvider,
      Provider<ForegroundTracker> appLifecycleStateProvider,
      Provider<BrazeService> brazeHelperProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<ShowcaseDataSource> dashboardHeaderDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UserEventManager> userEventManagerProvider,
      Provider<VideoPlayerContract> videoPlayerDelegateProvider,
      Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider) {
    this.module = module;
    this.cardsProvider = cardsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.commonsMapConfigurationProvider = commonsMapConfigurationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.performanceTrackingUtilProvider = performanceTrackingUtilProvider;
    this.tutorialUtilsProvider = tutorialUtilsProvider;
    this.appLifecycleStateProvider = appLifecycleStateProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.dashboardHeaderDelegateProvider = dashboardHeaderDelegateProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.userEventManagerProvider = userEventManagerProvider;
    this.videoPlayerDelegateProvider = videoPlayerDelegateProvider;
    this.weldeRelManagerProvider = weldeRelManagerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same sixteen arguments in the same order.
   */
  public static DashboardViewModelFactory create(FinderModule module,
      Provider<CardRepositoryState> cardsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<MapConfiguration> commonsMapConfigurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EnergyStateTracker> performanceTrackingUtilProvider,
      Provider<UpgradeChecker> tutorialUtilsProvider,
      Provider<ForegroundTracker> appLifecycleStateProvider,
      Provider<BrazeService> brazeHelperProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<ShowcaseDataSource> dashboardHeaderDelegateProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<UserEventManager> userEventManagerProvider,
      Provider<VideoPlayerContract> videoPlayerDelegateProvider,
      Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider) {
    return new DashboardViewModelFactory(module, cardsProvider, analyticsHelperProvider, locationMonitorProvider, commonsMapConfigurationProvider, authenticationManagerProvider, performanceTrackingUtilProvider, tutorialUtilsProvider, appLifecycleStateProvider, brazeHelperProvider, analyticsUtilProvider, dashboardHeaderDelegateProvider, coroutineDispatcherProvider, userEventManagerProvider, videoPlayerDelegateProvider, weldeRelManagerProvider);
  }

  /**
   * Accepts resolved values for every input except the ShowcaseDataSource provider, so a caller
   * can supply instances directly; the arguments go to the module in the same order, and a null
   * result becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static ViewModel provideDashboardViewModel(FinderModule module,
      CardRepositoryState cards, AnalyticsHelper analyticsHelper,
      LocationMonitor locationMonitor, MapConfiguration mapConfiguration,
      AuthenticationManager authManager, EnergyStateTracker performanceTrackingUtil,
      UpgradeChecker tutorialUtils, ForegroundTracker appLifecycleState, BrazeService brazeHelper,
      DashboardAnalytics analyticsUtil,
      Provider<ShowcaseDataSource> dashboardHeaderDelegateProvider,
      CoroutineDispatcher coroutineDispatcher, UserEventManager userEventManager,
      VideoPlayerContract videoPlayerDelegate, Optional<DatabaseStateRegistry> weldeRelManager) {
    return Preconditions.checkNotNullFromProvides(module.provideDashboardViewModel(cards, analyticsHelper, locationMonitor, mapConfiguration, authManager, performanceTrackingUtil, tutorialUtils, appLifecycleState, brazeHelper, analyticsUtil, dashboardHeaderDelegateProvider, coroutineDispatcher, userEventManager, videoPlayerDelegate, weldeRelManager));
  }

  @Override
  public ViewModel get() {
    // Arguments evaluate left to right, so providers resolve in field order from cardsProvider to
    // weldeRelManagerProvider; dashboardHeaderDelegateProvider is passed without get(), so no
    // ShowcaseDataSource is built here. If any provider throws, the later ones are not called and
    // the module is not reached.
    return provideDashboardViewModel(module, cardsProvider.get(), analyticsHelperProvider.get(), locationMonitorProvider.get(), commonsMapConfigurationProvider.get(), authenticationManagerProvider.get(), performanceTrackingUtilProvider.get(), tutorialUtilsProvider.get(), appLifecycleStateProvider.get(), brazeHelperProvider.get(), analyticsUtilProvider.get(), dashboardHeaderDelegateProvider, coroutineDispatcherProvider.get(), userEventManagerProvider.get(), videoPlayerDelegateProvider.get(), weldeRelManagerProvider.get());
  }
}
