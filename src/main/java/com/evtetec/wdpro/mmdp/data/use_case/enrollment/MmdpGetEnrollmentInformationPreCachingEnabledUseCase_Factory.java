/*
 * Assembles MmdpGetEnrollmentInformationPreCachingEnabledUseCase objects from three collaborators:
 * the configuration provider, the enrollment flow completion cache and the AuthenticationManager.
 * Each collaborator has its own Provider, which the constructor stores and leaves untouched until
 * get runs. The get method then asks the three Providers in a fixed order (configuration, cache,
 * authentication) and hands the results to newInstance, which calls the use case constructor in
 * that same order.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.mmdp.data.cache.MmdpEnrollmentFlowCompletionCache;
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;

import javax.inject.Provider;

public final class MmdpGetEnrollmentInformationPreCachingEnabledUseCase_Factory implements Factory<MmdpGetEnrollmentInformationPreCachingEnabledUseCase> {
  private final Provider<MmdpConfigurationProvider> configurationProvider;

  private final Provider<MmdpEnrollmentFlowCompletionCache> completionCacheProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public MmdpGetEnrollmentInformationPreCachingEnabledUseCase_Factory(
      Provider<MmdpConfigurationProvider> configurationProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> completionCacheProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.completionCacheProvider = completionCacheProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  /**
   * Every call constructs a new use case; whether the cache or authentication manager behind it is
   * shared comes from the Providers, not from this method.
   */
  @Override
  public MmdpGetEnrollmentInformationPreCachingEnabledUseCase get() {
    return newInstance(configurationProvider.get(), completionCacheProvider.get(), authenticationManagerProvider.get());
  }

  public static MmdpGetEnrollmentInformationPreCachingEnabledUseCase_Factory create(
      Provider<MmdpConfigurationProvider> configurationProvider,
      Provider<MmdpEnrollmentFlowCompletionCache> completionCacheProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new MmdpGetEnrollmentInformationPreCachingEnabledUseCase_Factory(configurationProvider, completionCacheProvider, authenticationManagerProvider);
  }

  /**
   * The three parameter types all differ, so a reordering mistake between get and this method
   * fails to compile rather than passing the wrong object.
   */
  public static MmdpGetEnrollmentInformationPreCachingEnabledUseCase newInstance(
      MmdpConfigurationProvider configurationProvider,
      MmdpEnrollmentFlowCompletionCache completionCache,
      AuthenticationManager authenticationManager) {
    return new MmdpGetEnrollmentInformationPreCachingEnabledUseCase(configurationProvider, completionCache, authenticationManager);
  }
}
