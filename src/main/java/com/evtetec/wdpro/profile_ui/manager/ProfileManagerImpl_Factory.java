/*
 * Assembles a ProfileManagerImpl from twelve dependencies, each held as a provider and resolved
 * only when get is called. get fetches every dependency in turn and forwards them to newInstance,
 * which is the sole call to the ProfileManagerImpl constructor; create is a static alias for this
 * factory's constructor. The dependencies cover the async API calls layer, user and payment API
 * clients, authentication, user data storage, lightbox session management, two caches, app
 * configuration, analytics and the profile environment. No manager is kept, so each get builds a
 * new one.
 */
package com.evtetec.wdpro.profile_ui.manager;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;
import com.evtetec.wdpro.midichlorian.InvocationCache;
import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache;
import com.evtetec.wdpro.service.business.PaymentApiClient;
import com.evtetec.wdpro.service.business.UserApiClient;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class ProfileManagerImpl_Factory implements Factory<ProfileManagerImpl> {
  private final Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider;

  private final Provider<UserApiClient> userApiClientProvider;

  private final Provider<PaymentApiClient> paymentApiClientProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * This field and the next both provide LightBoxSessionManager and differ only in the case of one
   * letter. The compiler cannot catch them being swapped, so their order has to follow the
   * ProfileManagerImpl constructor exactly.
   */
  private final Provider<LightBoxSessionManager> lightboxSessionManagerProvider;

  private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

  /**
   * This InvocationCache provider is separate from the AffiliationsCache provider below, and the
   * manager receives both caches.
   */
  private final Provider<InvocationCache> cacheProvider;

  private final Provider<AffiliationsCache> affiliationsCacheProvider;

  /**
   * The AppConfig provider keeps the parkAppConfiguration name of the constructor parameter it
   * feeds.
   */
  private final Provider<AppConfig> parkAppConfigurationProvider;

  private final Provider<UserDataStorage> userDataStorageProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProfileEnvironment> profileEnvironmentProvider;

  public ProfileManagerImpl_Factory(
      Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider,
      Provider<UserApiClient> userApiClientProvider,
      Provider<PaymentApiClient> paymentApiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LightBoxSessionManager> lightboxSessionManagerProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<InvocationCache> cacheProvider,
      Provider<AffiliationsCache> affiliationsCacheProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    // Every provider is stored as given, with no null check, so a missing provider shows up only
    // when get calls it.
    this.profileManagerAsyncApiCallsProvider = profileManagerAsyncApiCallsProvider;
    this.userApiClientProvider = userApiClientProvider;
    this.paymentApiClientProvider = paymentApiClientProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.lightboxSessionManagerProvider = lightboxSessionManagerProvider;
    this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    this.cacheProvider = cacheProvider;
    this.affiliationsCacheProvider = affiliationsCacheProvider;
    this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    this.userDataStorageProvider = userDataStorageProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.profileEnvironmentProvider = profileEnvironmentProvider;
  }

  @Override
  public ProfileManagerImpl get() {
    // Each of the twelve providers is asked once per call, left to right in field order. If one
    // throws, construction stops before the manager exists.
    return newInstance(profileManagerAsyncApiCallsProvider.get(), userApiClientProvider.get(), paymentApiClientProvider.get(), authenticationManagerProvider.get(), lightboxSessionManagerProvider.get(), lightBoxSessionManagerProvider.get(), cacheProvider.get(), affiliationsCacheProvider.get(), parkAppConfigurationProvider.get(), userDataStorageProvider.get(), analyticsHelperProvider.get(), profileEnvironmentProvider.get());
  }

  /**
   * create takes the same twelve providers in the same order as the constructor and adds nothing
   * else, so callers can use either.
   */
  public static ProfileManagerImpl_Factory create(
      Provider<ProfileManagerAsyncApiCalls> profileManagerAsyncApiCallsProvider,
      Provider<UserApiClient> userApiClientProvider,
      Provider<PaymentApiClient> paymentApiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LightBoxSessionManager> lightboxSessionManagerProvider,
      Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
      Provider<InvocationCache> cacheProvider,
      Provider<AffiliationsCache> affiliationsCacheProvider,
      Provider<AppConfig> parkAppConfigurationProvider,
      Provider<UserDataStorage> userDataStorageProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProfileEnvironment> profileEnvironmentProvider) {
    return new ProfileManagerImpl_Factory(profileManagerAsyncApiCallsProvider, userApiClientProvider, paymentApiClientProvider, authenticationManagerProvider, lightboxSessionManagerProvider, lightBoxSessionManagerProvider, cacheProvider, affiliationsCacheProvider, parkAppConfigurationProvider, userDataStorageProvider, analyticsHelperProvider, profileEnvironmentProvider);
  }

  /**
   * Code that already holds the twelve objects can build a ProfileManagerImpl here without
   * providers. The arguments pass through unchanged, including the two session managers in the
   * order received.
   */
  public static ProfileManagerImpl newInstance(
      ProfileManagerAsyncApiCalls profileManagerAsyncApiCalls, UserApiClient userApiClient,
      PaymentApiClient paymentApiClient, AuthenticationManager authenticationManager,
      LightBoxSessionManager lightboxSessionManager,
      LightBoxSessionManager lightBoxSessionManager, InvocationCache cache,
      AffiliationsCache affiliationsCache, AppConfig parkAppConfiguration,
      UserDataStorage userDataStorage, AnalyticsHelper analyticsHelper,
      ProfileEnvironment profileEnvironment) {
    // A constructor always yields an object, so unlike the module factories no null check follows.
    return new ProfileManagerImpl(profileManagerAsyncApiCalls, userApiClient, paymentApiClient, authenticationManager, lightboxSessionManager, lightBoxSessionManager, cache, affiliationsCache, parkAppConfiguration, userDataStorage, analyticsHelper, profileEnvironment);
  }
}
