/*
 * Creates MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase objects from the eligibility
 * information repository and a cache lifetime in milliseconds, both fetched from Providers when
 * get is called.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpEligibilityInformationRepository;

import javax.inject.Provider;

public final class MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase_Factory implements Factory<MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase> {
  private final Provider<MmdpEligibilityInformationRepository> eligibilityInformationRepositoryProvider;

  /**
   * The lifetime comes through a Provider of boxed Long and is read again on each get call before
   * it is passed to the constructor. For example, a binding that returns 300000 gives a new use
   * case built with 300000 milliseconds, which is five minutes.
   */
  private final Provider<Long> cacheTtlInMillisProvider;

  public MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase_Factory(
      Provider<MmdpEligibilityInformationRepository> eligibilityInformationRepositoryProvider,
      Provider<Long> cacheTtlInMillisProvider) {
    this.eligibilityInformationRepositoryProvider = eligibilityInformationRepositoryProvider;
    this.cacheTtlInMillisProvider = cacheTtlInMillisProvider;
  }

  @Override
  public MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase get() {
    return newInstance(eligibilityInformationRepositoryProvider.get(), cacheTtlInMillisProvider.get());
  }

  public static MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase_Factory create(
      Provider<MmdpEligibilityInformationRepository> eligibilityInformationRepositoryProvider,
      Provider<Long> cacheTtlInMillisProvider) {
    return new MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase_Factory(eligibilityInformationRepositoryProvider, cacheTtlInMillisProvider);
  }

  /**
   * Takes the lifetime as Long rather than long, matching the Provider type, so no unboxing
   * happens in this method.
   */
  public static MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase newInstance(
      MmdpEligibilityInformationRepository eligibilityInformationRepository,
      Long cacheTtlInMillis) {
    return new MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase(eligibilityInformationRepository, cacheTtlInMillis);
  }
}
