/*
 * Turns a FinderNavigationEntriesProviderImpl into the FacilityDetailsNavigationProvider interface
 * by passing it through the module's providerFacilityDetailsNavigationProvider. The implementation
 * is fetched from its provider on each get(), and the module's answer is null-checked before it is
 * handed on. HKDLModule_ProvidesFinderNavigationEntriesProviderFactory takes the same
 * implementation type as its input.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.park.FinderNavigationEntriesProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProviderFacilityDetailsNavigationProviderFactory implements Factory<FacilityDetailsNavigationProvider> {
  private final HKDLModule module;

  /**
   * Read only inside provideInstance, during get(), and never in the constructor.
   */
  private final Provider<FinderNavigationEntriesProviderImpl> providerProvider;

  public HKDLModule_ProviderFacilityDetailsNavigationProviderFactory(HKDLModule module,
      Provider<FinderNavigationEntriesProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FacilityDetailsNavigationProvider get() {
    return provideInstance(module, providerProvider);
  }

  public static FacilityDetailsNavigationProvider provideInstance(HKDLModule module,
      Provider<FinderNavigationEntriesProviderImpl> providerProvider) {
    return proxyProviderFacilityDetailsNavigationProvider(module, providerProvider.get());
  }

  public static HKDLModule_ProviderFacilityDetailsNavigationProviderFactory create(
      HKDLModule module,
      Provider<FinderNavigationEntriesProviderImpl> providerProvider) {
    return new HKDLModule_ProviderFacilityDetailsNavigationProviderFactory(module, providerProvider);
  }

  public static FacilityDetailsNavigationProvider proxyProviderFacilityDetailsNavigationProvider(
      HKDLModule instance, FinderNavigationEntriesProviderImpl finderNavigationEntriesProviderImpl) {
    // A null result throws a NullPointerException here instead of entering the graph.
    return Preconditions.checkNotNull(instance.providerFacilityDetailsNavigationProvider(finderNavigationEntriesProviderImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
