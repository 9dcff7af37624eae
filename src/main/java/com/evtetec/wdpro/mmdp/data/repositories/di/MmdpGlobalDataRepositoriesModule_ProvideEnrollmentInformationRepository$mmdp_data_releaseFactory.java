/*
 * Adapts the module method provideEnrollmentInformationRepository$mmdp_data_release into a Factory
 * for MmdpEligibilityInformationRepository. On each get it takes a
 * MmdpCachedEligibilityInformationRepository from the provider, hands it to the stored module, and
 * passes the module's return value through a non-null check. The constructor and create only store
 * their arguments, so no work happens until get.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpCachedEligibilityInformationRepository;
import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpEligibilityInformationRepository;

import dagger.internal.Provider;

public final class MmdpGlobalDataRepositoriesModule_ProvideEnrollmentInformationRepository$mmdp_data_releaseFactory implements Factory<MmdpEligibilityInformationRepository> {
  /**
   * Module object whose method produces the result; the same instance serves every get call.
   */
  private final MmdpGlobalDataRepositoriesModule module;

  private final Provider<MmdpCachedEligibilityInformationRepository> enrollmentInformationRepositoryProvider;

  public MmdpGlobalDataRepositoriesModule_ProvideEnrollmentInformationRepository$mmdp_data_releaseFactory(
      MmdpGlobalDataRepositoriesModule module,
      Provider<MmdpCachedEligibilityInformationRepository> enrollmentInformationRepositoryProvider) {
    this.module = module;
    this.enrollmentInformationRepositoryProvider = enrollmentInformationRepositoryProvider;
  }

  @Override
  public MmdpEligibilityInformationRepository get() {
    // The provider is read before the module is called, so a failure in building the cached
    // repository surfaces before any module code runs.
    return provideEnrollmentInformationRepository$mmdp_data_release(module, enrollmentInformationRepositoryProvider.get());
  }

  public static MmdpGlobalDataRepositoriesModule_ProvideEnrollmentInformationRepository$mmdp_data_releaseFactory create(
      MmdpGlobalDataRepositoriesModule module,
      Provider<MmdpCachedEligibilityInformationRepository> enrollmentInformationRepositoryProvider) {
    return new MmdpGlobalDataRepositoriesModule_ProvideEnrollmentInformationRepository$mmdp_data_releaseFactory(module, enrollmentInformationRepositoryProvider);
  }

  public static MmdpEligibilityInformationRepository provideEnrollmentInformationRepository$mmdp_data_release(
      MmdpGlobalDataRepositoriesModule instance,
      MmdpCachedEligibilityInformationRepository enrollmentInformationRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEnrollmentInformationRepository$mmdp_data_release(enrollmentInformationRepository));
  }
}
