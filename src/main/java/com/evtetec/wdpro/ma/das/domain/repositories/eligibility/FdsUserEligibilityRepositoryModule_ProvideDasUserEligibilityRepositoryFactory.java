/*
 * Supplies the DasUserEligibilityRepository interface by resolving a
 * DasUserEligibilityRepositoryImpl and passing it to the module's
 * provideDasUserEligibilityRepository method. The module instance is fixed at construction, while
 * the implementation is fetched from its provider on every get. The module's result is checked for
 * null before it is returned.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FdsUserEligibilityRepositoryModule_ProvideDasUserEligibilityRepositoryFactory implements Factory<DasUserEligibilityRepository> {
  private final FdsUserEligibilityRepositoryModule module;

  private final Provider<DasUserEligibilityRepositoryImpl> dasUserEligibilityRepositoryImplProvider;

  public FdsUserEligibilityRepositoryModule_ProvideDasUserEligibilityRepositoryFactory(
      FdsUserEligibilityRepositoryModule module,
      Provider<DasUserEligibilityRepositoryImpl> dasUserEligibilityRepositoryImplProvider) {
    this.module = module;
    this.dasUserEligibilityRepositoryImplProvider = dasUserEligibilityRepositoryImplProvider;
  }

  /**
   * Each get makes a fresh call to the implementation provider, so any caching depends on that
   * provider.
   */
  @Override
  public DasUserEligibilityRepository get() {
    return provideDasUserEligibilityRepository(module, dasUserEligibilityRepositoryImplProvider.get());
  }

  public static FdsUserEligibilityRepositoryModule_ProvideDasUserEligibilityRepositoryFactory create(
      FdsUserEligibilityRepositoryModule module,
      Provider<DasUserEligibilityRepositoryImpl> dasUserEligibilityRepositoryImplProvider) {
    return new FdsUserEligibilityRepositoryModule_ProvideDasUserEligibilityRepositoryFactory(module, dasUserEligibilityRepositoryImplProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive a null repository from this path.
   */
  public static DasUserEligibilityRepository provideDasUserEligibilityRepository(
      FdsUserEligibilityRepositoryModule instance,
      DasUserEligibilityRepositoryImpl dasUserEligibilityRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.provideDasUserEligibilityRepository(dasUserEligibilityRepositoryImpl));
  }
}
