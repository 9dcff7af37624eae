/*
 * Supplies DasPartyRepository by resolving a DasPartyRepositoryImpl and routing it through the
 * module's providesPartyRepository method. The implementation provider is consulted on every get.
 * The module's return value is checked for null before it is handed back.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.domain.repositories.party.DasPartyRepository;
import com.evtetec.wdpro.ma.das.domain.repositories.party.DasPartyRepositoryImpl;

import javax.inject.Provider;

public final class DasPartyRepositoryModule_ProvidesPartyRepositoryFactory implements Factory<DasPartyRepository> {
  private final DasPartyRepositoryModule module;

  private final Provider<DasPartyRepositoryImpl> partyRepositoryImplProvider;

  public DasPartyRepositoryModule_ProvidesPartyRepositoryFactory(
      DasPartyRepositoryModule module,
      Provider<DasPartyRepositoryImpl> partyRepositoryImplProvider) {
    this.module = module;
    this.partyRepositoryImplProvider = partyRepositoryImplProvider;
  }

  /**
   * This method keeps no state between calls, so any caching of the repository comes from the
   * implementation provider.
   */
  @Override
  public DasPartyRepository get() {
    return providesPartyRepository(module, partyRepositoryImplProvider.get());
  }

  public static DasPartyRepositoryModule_ProvidesPartyRepositoryFactory create(
      DasPartyRepositoryModule module,
      Provider<DasPartyRepositoryImpl> partyRepositoryImplProvider) {
    return new DasPartyRepositoryModule_ProvidesPartyRepositoryFactory(module, partyRepositoryImplProvider);
  }

  /**
   * Static so it can run without a factory instance. It throws a NullPointerException via
   * checkNotNullFromProvides if the module yields null.
   */
  public static DasPartyRepository providesPartyRepository(DasPartyRepositoryModule instance,
      DasPartyRepositoryImpl partyRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.providesPartyRepository(partyRepositoryImpl));
  }
}
