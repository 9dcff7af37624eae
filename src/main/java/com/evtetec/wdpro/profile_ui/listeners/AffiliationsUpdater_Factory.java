/*
 * Builds AffiliationsUpdater instances without any module. get pulls a cache, a user API client, a
 * profile configuration, an authentication manager and a crash helper from five providers and
 * passes them straight to the AffiliationsUpdater constructor through newInstance. Nothing is kept
 * between calls, so each get yields a new updater. newInstance also lets callers that already hold
 * the five objects build one directly.
 */
package com.evtetec.wdpro.profile_ui.listeners;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.model.AffiliationsCache;
import com.evtetec.wdpro.service.business.UserApiClient;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class AffiliationsUpdater_Factory implements Factory<AffiliationsUpdater> {
  private final Provider<AffiliationsCache> affiliationsCacheProvider;

  private final Provider<UserApiClient> userApiClientProvider;

  private final Provider<ProfileConfiguration> configurationProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public AffiliationsUpdater_Factory(Provider<AffiliationsCache> affiliationsCacheProvider,
      Provider<UserApiClient> userApiClientProvider,
      Provider<ProfileConfiguration> configurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.affiliationsCacheProvider = affiliationsCacheProvider;
    this.userApiClientProvider = userApiClientProvider;
    this.configurationProvider = configurationProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public AffiliationsUpdater get() {
    // The providers are queried left to right in constructor parameter order. A change to the
    // AffiliationsUpdater constructor therefore needs this call, newInstance and create to change
    // together.
    return newInstance(affiliationsCacheProvider.get(), userApiClientProvider.get(), configurationProvider.get(), authenticationManagerProvider.get(), crashHelperProvider.get());
  }

  public static AffiliationsUpdater_Factory create(
      Provider<AffiliationsCache> affiliationsCacheProvider,
      Provider<UserApiClient> userApiClientProvider,
      Provider<ProfileConfiguration> configurationProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new AffiliationsUpdater_Factory(affiliationsCacheProvider, userApiClientProvider, configurationProvider, authenticationManagerProvider, crashHelperProvider);
  }

  public static AffiliationsUpdater newInstance(AffiliationsCache affiliationsCache,
      UserApiClient userApiClient, ProfileConfiguration configuration,
      AuthenticationManager authenticationManager, CrashHelper crashHelper) {
    // Unlike the module-backed factories, no null check follows, since a constructor call cannot
    // return null.
    return new AffiliationsUpdater(affiliationsCache, userApiClient, configuration, authenticationManager, crashHelper);
  }
}
