/*
 * Binds the MmdpGetGuestEligibilityInformation type to whatever the module returns when it is
 * given an MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase. get() resolves that use case
 * from implProvider and passes it, with the stored module, to the static method. The static method
 * calls the module and throws if the result is null. Consumers that ask for this binding therefore
 * receive an object the module produced from the cache-refresh use case.
 */
package com.evtetec.wdpro.mmdp.data.task.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformation;
import com.evtetec.wdpro.mmdp.data.use_case.enrollment.MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase;

import javax.inject.Provider;

public final class MmpdPreCachingModule_ProvideGetEnrollmentStatusUseCase$mmdp_data_releaseFactory implements Factory<MmdpGetGuestEligibilityInformation> {
  private final MmpdPreCachingModule module;

  /**
   * Source of the concrete cache-refresh use case handed to the module. It is resolved only when
   * get() runs.
   */
  private final Provider<MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase> implProvider;

  public MmpdPreCachingModule_ProvideGetEnrollmentStatusUseCase$mmdp_data_releaseFactory(
      MmpdPreCachingModule module,
      Provider<MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpGetGuestEligibilityInformation get() {
    return provideGetEnrollmentStatusUseCase$mmdp_data_release(module, implProvider.get());
  }

  public static MmpdPreCachingModule_ProvideGetEnrollmentStatusUseCase$mmdp_data_releaseFactory create(
      MmpdPreCachingModule module,
      Provider<MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase> implProvider) {
    return new MmpdPreCachingModule_ProvideGetEnrollmentStatusUseCase$mmdp_data_releaseFactory(module, implProvider);
  }

  public static MmdpGetGuestEligibilityInformation provideGetEnrollmentStatusUseCase$mmdp_data_release(
      MmpdPreCachingModule module,
      MmdpGetGuestEligibilityInformationWithCacheRefreshUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(module.provideGetEnrollmentStatusUseCase$mmdp_data_release(useCase));
  }
}
