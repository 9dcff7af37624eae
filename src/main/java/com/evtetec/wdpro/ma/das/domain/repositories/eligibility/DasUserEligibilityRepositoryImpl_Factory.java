/*
 * Builds DasUserEligibilityRepositoryImpl objects from four dependencies. The constructor and
 * create only store the providers, and nothing is resolved until get runs. get pulls one value
 * from each provider, in the order API client, authentication manager, eligibility cache, crash
 * helper, and hands them to newInstance. Each get call asks the providers again, so whether the
 * repository or its dependencies are shared depends on the providers passed in.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.das.domain.repositories.eligibility.cache.FdsUserEligibilityCache;
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class DasUserEligibilityRepositoryImpl_Factory implements Factory<DasUserEligibilityRepositoryImpl> {
  private final Provider<DasVasApiClient> apiClientProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<FdsUserEligibilityCache> userEligibilityCacheProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public DasUserEligibilityRepositoryImpl_Factory(Provider<DasVasApiClient> apiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FdsUserEligibilityCache> userEligibilityCacheProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.userEligibilityCacheProvider = userEligibilityCacheProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  /**
   * Each call resolves all four providers. An exception from any provider's get propagates and no
   * repository is built.
   */
  @Override
  public DasUserEligibilityRepositoryImpl get() {
    return newInstance(apiClientProvider.get(), authenticationManagerProvider.get(), userEligibilityCacheProvider.get(), crashHelperProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, for wiring code that already holds
   * the providers.
   */
  public static DasUserEligibilityRepositoryImpl_Factory create(
      Provider<DasVasApiClient> apiClientProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<FdsUserEligibilityCache> userEligibilityCacheProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new DasUserEligibilityRepositoryImpl_Factory(apiClientProvider, authenticationManagerProvider, userEligibilityCacheProvider, crashHelperProvider);
  }

  /**
   * Arguments go positionally to the repository constructor, so their order must match it. Callers
   * can also use this directly with dependencies they have already built.
   */
  public static DasUserEligibilityRepositoryImpl newInstance(DasVasApiClient apiClient,
      AuthenticationManager authenticationManager, FdsUserEligibilityCache userEligibilityCache,
      CrashHelper crashHelper) {
    return new DasUserEligibilityRepositoryImpl(apiClient, authenticationManager, userEligibilityCache, crashHelper);
  }
}
