/*
 * Creates MmdpCheckEligibilityAndPassesUseCaseImpl objects from two repositories, one for
 * eligibility information and one for guest pass details. The factory keeps only the two
 * Providers. The repositories are requested on each get call and passed to newInstance,
 * eligibility first, which then calls the implementation's constructor. Nothing is cached here, so
 * each get returns a new use case.
 */
package com.evtetec.wdpro.mmdp.data.use_case.eligibility;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.enrollment.MmdpEligibilityInformationRepository;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository;

import javax.inject.Provider;

public final class MmdpCheckEligibilityAndPassesUseCaseImpl_Factory implements Factory<MmdpCheckEligibilityAndPassesUseCaseImpl> {
  private final Provider<MmdpEligibilityInformationRepository> eligibilityInformationRepositoryProvider;

  private final Provider<MmdpGuestPassesDetailRepository> digitalPassInformationRepositoryProvider;

  public MmdpCheckEligibilityAndPassesUseCaseImpl_Factory(
      Provider<MmdpEligibilityInformationRepository> eligibilityInformationRepositoryProvider,
      Provider<MmdpGuestPassesDetailRepository> digitalPassInformationRepositoryProvider) {
    this.eligibilityInformationRepositoryProvider = eligibilityInformationRepositoryProvider;
    this.digitalPassInformationRepositoryProvider = digitalPassInformationRepositoryProvider;
  }

  /**
   * Fetches both repositories on every call, in the same order as the constructor parameters.
   */
  @Override
  public MmdpCheckEligibilityAndPassesUseCaseImpl get() {
    return newInstance(eligibilityInformationRepositoryProvider.get(), digitalPassInformationRepositoryProvider.get());
  }

  public static MmdpCheckEligibilityAndPassesUseCaseImpl_Factory create(
      Provider<MmdpEligibilityInformationRepository> eligibilityInformationRepositoryProvider,
      Provider<MmdpGuestPassesDetailRepository> digitalPassInformationRepositoryProvider) {
    return new MmdpCheckEligibilityAndPassesUseCaseImpl_Factory(eligibilityInformationRepositoryProvider, digitalPassInformationRepositoryProvider);
  }

  /**
   * The two parameters have different types, so swapping them between get and this method fails to
   * compile instead of silently mixing up the repositories.
   */
  public static MmdpCheckEligibilityAndPassesUseCaseImpl newInstance(
      MmdpEligibilityInformationRepository eligibilityInformationRepository,
      MmdpGuestPassesDetailRepository digitalPassInformationRepository) {
    return new MmdpCheckEligibilityAndPassesUseCaseImpl(eligibilityInformationRepository, digitalPassInformationRepository);
  }
}
