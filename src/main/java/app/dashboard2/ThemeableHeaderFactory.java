/*
 * Assembles DashboardHeaderDelegateImpl for injection from nine dependencies: an Android Context,
 * profile and authentication managers, a header repository, an image-type resolver, dashboard
 * analytics, a coroutine dispatcher, a header monitoring helper and live configurations. The
 * constructor and create only capture the providers. get() resolves all nine in one pass and hands
 * them to newInstance, the sole place the delegate's constructor is called. Adding or reordering a
 * dependency therefore means changing the fields, the constructor and create parameter lists,
 * newInstance and get() together.
 */
package app.dashboard2;

import android.content.Context;

import analytics.DashboardAnalytics;
import app.di3.ThemeableHeaderNewRelicHelper;
import app.di3.ThemeableHeaderRepository;
import app.facility4.LiveConfigurations;
import app.media.ImageTypeResolver;
import dagger.internal.Factory;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThemeableHeaderFactory implements Factory<DashboardHeaderDelegateImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AuthenticationManager> authMgrProvider;

  /**
   * The field name says orchestrator, but the type is ThemeableHeaderRepository. The delegate
   * receives it as its fourth argument.
   */
  private final Provider<ThemeableHeaderRepository> themeableHeaderRepositoryOrchestratorProvider;

  private final Provider<ImageTypeResolver> mediaTypeUtilProvider;

  private final Provider<DashboardAnalytics> analyticsUtilProvider;

  /**
   * Supplied as a kotlinx CoroutineDispatcher. Which dispatcher is used is chosen by the binding,
   * so a different one can be injected through this provider without touching the delegate.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<ThemeableHeaderNewRelicHelper> themeableHeaderNewRelicHelperProvider;

  /**
   * Resolved last in get(), after all other dependencies.
   */
  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  public ThemeableHeaderFactory(Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<ThemeableHeaderRepository> themeableHeaderRepositoryOrchestratorProvider,
      Provider<ImageTypeResolver> mediaTypeUtilProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ThemeableHeaderNewRelicHelper> themeableHeaderNewRelicHelperProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.authMgrProvider = authMgrProvider;
    this.themeableHeaderRepositoryOrchestratorProvider = themeableHeaderRepositoryOrchestratorProvider;
    this.mediaTypeUtilProvider = mediaTypeUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.themeableHeaderNewRelicHelperProvider = themeableHeaderNewRelicHelperProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  public static ThemeableHeaderFactory create(Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AuthenticationManager> authMgrProvider,
      Provider<ThemeableHeaderRepository> themeableHeaderRepositoryOrchestratorProvider,
      Provider<ImageTypeResolver> mediaTypeUtilProvider,
      Provider<DashboardAnalytics> analyticsUtilProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ThemeableHeaderNewRelicHelper> themeableHeaderNewRelicHelperProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new ThemeableHeaderFactory(contextProvider, profileManagerProvider, authMgrProvider, themeableHeaderRepositoryOrchestratorProvider, mediaTypeUtilProvider, analyticsUtilProvider, coroutineDispatcherProvider, themeableHeaderNewRelicHelperProvider, liveConfigurationsProvider);
  }

  public static DashboardHeaderDelegateImpl newInstance(Context context,
      ProfileManager profileManager, AuthenticationManager authMgr,
      ThemeableHeaderRepository themeableHeaderRepositoryOrchestrator,
      ImageTypeResolver mediaTypeUtil, DashboardAnalytics analyticsUtil,
      CoroutineDispatcher coroutineDispatcher,
      ThemeableHeaderNewRelicHelper themeableHeaderNewRelicHelper,
      LiveConfigurations liveConfigurations) {
    // The nine arguments come in a fixed order. Every type is distinct, so the compiler rejects a
    // swapped pair.
    return new DashboardHeaderDelegateImpl(context, profileManager, authMgr, themeableHeaderRepositoryOrchestrator, mediaTypeUtil, analyticsUtil, coroutineDispatcher, themeableHeaderNewRelicHelper, liveConfigurations);
  }

  @Override
  public DashboardHeaderDelegateImpl get() {
    // Calls each provider once per invocation, left to right, and returns a new delegate. Nothing
    // is kept between calls, so any sharing comes from the providers' own scoping.
    return newInstance(contextProvider.get(), profileManagerProvider.get(), authMgrProvider.get(), themeableHeaderRepositoryOrchestratorProvider.get(), mediaTypeUtilProvider.get(), analyticsUtilProvider.get(), coroutineDispatcherProvider.get(), themeableHeaderNewRelicHelperProvider.get(), liveConfigurationsProvider.get());
  }
}
