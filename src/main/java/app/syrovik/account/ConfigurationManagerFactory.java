/*
 * Builds a CharacterDetailConfig from seven dependencies, among them LiveConfigurations, an
 * AuthenticationManager, a NotificationService, a CoroutineDispatcher and a set of
 * SubscriptionListener values. Each dependency has its own Provider field, filled once by the
 * constructor or by create. Every get call fetches one value from each provider and passes all
 * seven to newInstance. newInstance then calls the CharacterDetailConfig constructor in a fixed
 * argument order.
 */
package app.syrovik.account;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import app.tracking.CrashHelper;

import app.facility4.LiveConfigurations;

import app.notifications2.NotificationService;

import com.evtetec.wdpro.ref_unify_messaging.analytics.AnalyticsCacheUiPreference;

import profile.subscriptions.SubscriptionListener;

import dagger.internal.Factory;

public final class ConfigurationManagerFactory implements Factory<CharacterDetailConfig> {
  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NotificationService> mobileNotificationApiClientProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * Holds a provider for a whole Set, so one get on it supplies every listener at once rather than
   * one listener per call.
   */
  private final Provider<Set<SubscriptionListener>> subscriptionListsListenersProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is fetched until get runs.
   */
  public ConfigurationManagerFactory(Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NotificationService> mobileNotificationApiClientProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Set<SubscriptionListener>> subscriptionListsListenersProvider) {
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.mobileNotificationApiClientProvider = mobileNotificationApiClientProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.analyticsCacheUiPreferenceProvider = analyticsCacheUiPreferenceProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.subscriptionListsListenersProvider = subscriptionListsListenersProvider;
  }

  public static ConfigurationManagerFactory create(
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NotificationService> mobileNotificationApiClientProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AnalyticsCacheUiPreference> analyticsCacheUiPreferenceProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<Set<SubscriptionListener>> subscriptionListsListenersProvider) {
    // Static shorthand for the constructor, taking the same seven providers in the same order.
    return new ConfigurationManagerFactory(liveConfigurationsProvider, authenticationManagerProvider, mobileNotificationApiClientProvider, coroutineDispatcherProvider, analyticsCacheUiPreferenceProvider, crashHelperProvider, subscriptionListsListenersProvider);
  }

  /**
   * Usable without providers by code that already holds all seven values. Its parameter order is
   * the one the CharacterDetailConfig constructor receives, so a change to that constructor's
   * parameters needs the same change here and in get.
   */
  public static CharacterDetailConfig newInstance(LiveConfigurations liveConfigurations,
      AuthenticationManager authenticationManager,
      NotificationService mobileNotificationApiClient,
      CoroutineDispatcher coroutineDispatcher,
      AnalyticsCacheUiPreference analyticsCacheUiPreference, CrashHelper crashHelper,
      Set<SubscriptionListener> subscriptionListsListeners) {
    return new CharacterDetailConfig(liveConfigurations, authenticationManager, mobileNotificationApiClient, coroutineDispatcher, analyticsCacheUiPreference, crashHelper, subscriptionListsListeners);
  }

  @Override
  public CharacterDetailConfig get() {
    // Java evaluates these arguments left to right, so liveConfigurationsProvider is asked first
    // and subscriptionListsListenersProvider last. If any provider throws, the ones after it are
    // not called and no config is built. Every call produces a new CharacterDetailConfig.
    return newInstance(liveConfigurationsProvider.get(), authenticationManagerProvider.get(), mobileNotificationApiClientProvider.get(), coroutineDispatcherProvider.get(), analyticsCacheUiPreferenceProvider.get(), crashHelperProvider.get(), subscriptionListsListenersProvider.get());
  }
}
