/*
 * Exposes the module's bindCheckEligibilityAndPassesUseCase method as a Factory for
 * MmdpCheckEligibilityAndPassesUseCase. Each get obtains a
 * MmdpCheckEligibilityAndPassesUseCaseImpl from its provider, passes it to the stored module
 * instance, and returns the module's result after a non-null check. The static
 * bindCheckEligibilityAndPassesUseCase does the same with a ready-made argument.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCase;
import com.evtetec.wdpro.mmdp.data.use_case.eligibility.MmdpCheckEligibilityAndPassesUseCaseImpl;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_BindCheckEligibilityAndPassesUseCaseFactory implements Factory<MmdpCheckEligibilityAndPassesUseCase> {
  private final MmdpUiDataRepositoriesModule module;

  /**
   * Supplies the implementation handed to the module; it is resolved on every get, not at
   * construction.
   */
  private final Provider<MmdpCheckEligibilityAndPassesUseCaseImpl> checkEligibilityAndPassesUseCaseImplProvider;

  public MmdpUiDataRepositoriesModule_BindCheckEligibilityAndPassesUseCaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpCheckEligibilityAndPassesUseCaseImpl> checkEligibilityAndPassesUseCaseImplProvider) {
    this.module = module;
    this.checkEligibilityAndPassesUseCaseImplProvider = checkEligibilityAndPassesUseCaseImplProvider;
  }

  @Override
  public MmdpCheckEligibilityAndPassesUseCase get() {
    return bindCheckEligibilityAndPassesUseCase(module, checkEligibilityAndPassesUseCaseImplProvider.get());
  }

  /**
   * Returns a new factory per call.
   */
  public static MmdpUiDataRepositoriesModule_BindCheckEligibilityAndPassesUseCaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpCheckEligibilityAndPassesUseCaseImpl> checkEligibilityAndPassesUseCaseImplProvider) {
    return new MmdpUiDataRepositoriesModule_BindCheckEligibilityAndPassesUseCaseFactory(module, checkEligibilityAndPassesUseCaseImplProvider);
  }

  public static MmdpCheckEligibilityAndPassesUseCase bindCheckEligibilityAndPassesUseCase(
      MmdpUiDataRepositoriesModule instance,
      MmdpCheckEligibilityAndPassesUseCaseImpl checkEligibilityAndPassesUseCaseImpl) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.bindCheckEligibilityAndPassesUseCase(checkEligibilityAndPassesUseCaseImpl));
  }
}
