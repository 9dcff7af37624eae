/*
 * Exposes a FinderNavigationEntriesProviderImpl as the FinderNavigationEntriesProvider interface
 * through the module's providesFinderNavigationEntriesProvider. get() fetches the implementation
 * on every call, and the module's answer is null-checked. Anything injecting the interface
 * therefore receives a non-null object or the call throws. The FacilityDetailsNavigationProvider
 * factory takes the same implementation type.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.FinderNavigationEntriesProvider;
import com.evtetec.wdpro.park.FinderNavigationEntriesProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvidesFinderNavigationEntriesProviderFactory implements Factory<FinderNavigationEntriesProvider> {
  private final HKDLModule module;

  /**
   * Supplies the concrete Impl class, not the interface this factory returns.
   */
  private final Provider<FinderNavigationEntriesProviderImpl> finderNavigationEntriesProvider;

  public HKDLModule_ProvidesFinderNavigationEntriesProviderFactory(HKDLModule module,
      Provider<FinderNavigationEntriesProviderImpl> finderNavigationEntriesProvider) {
    this.module = module;
    this.finderNavigationEntriesProvider = finderNavigationEntriesProvider;
  }

  @Override
  public FinderNavigationEntriesProvider get() {
    return provideInstance(module, finderNavigationEntriesProvider);
  }

  public static FinderNavigationEntriesProvider provideInstance(HKDLModule module,
      Provider<FinderNavigationEntriesProviderImpl> finderNavigationEntriesProvider) {
    return proxyProvidesFinderNavigationEntriesProvider(module, finderNavigationEntriesProvider.get());
  }

  public static HKDLModule_ProvidesFinderNavigationEntriesProviderFactory create(HKDLModule module,
      Provider<FinderNavigationEntriesProviderImpl> finderNavigationEntriesProvider) {
    return new HKDLModule_ProvidesFinderNavigationEntriesProviderFactory(module, finderNavigationEntriesProvider);
  }

  public static FinderNavigationEntriesProvider proxyProvidesFinderNavigationEntriesProvider(
      HKDLModule instance, FinderNavigationEntriesProviderImpl finderNavigationEntriesProviderImpl) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providesFinderNavigationEntriesProvider(finderNavigationEntriesProviderImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
