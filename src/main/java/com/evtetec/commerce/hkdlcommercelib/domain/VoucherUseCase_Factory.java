/*
 * Builds VoucherUseCase objects under Dagger's Factory contract from two providers, one for the
 * voucher repository and one for the profile session repository. create wraps the providers in a
 * factory, get resolves both and passes them to newInstance, and newInstance calls the constructor
 * directly for callers that already hold plain instances.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.VoucherRepository;

import javax.inject.Provider;

public final class VoucherUseCase_Factory implements Factory<VoucherUseCase> {
  private final Provider<VoucherRepository> voucherRepositoryProvider;

  private final Provider<ProfileSessionRepository> profileSessionRepositoryProvider;

  public VoucherUseCase_Factory(Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ProfileSessionRepository> profileSessionRepositoryProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.profileSessionRepositoryProvider = profileSessionRepositoryProvider;
  }

  @Override
  public VoucherUseCase get() {
    // Both providers are asked again on every call, and each call returns a new use case; whether
    // the repositories are shared between calls depends on how those providers are scoped.
    return newInstance(voucherRepositoryProvider.get(), profileSessionRepositoryProvider.get());
  }

  public static VoucherUseCase_Factory create(
      Provider<VoucherRepository> voucherRepositoryProvider,
      Provider<ProfileSessionRepository> profileSessionRepositoryProvider) {
    return new VoucherUseCase_Factory(voucherRepositoryProvider, profileSessionRepositoryProvider);
  }

  public static VoucherUseCase newInstance(VoucherRepository voucherRepository,
      ProfileSessionRepository profileSessionRepository) {
    return new VoucherUseCase(voucherRepository, profileSessionRepository);
  }
}
