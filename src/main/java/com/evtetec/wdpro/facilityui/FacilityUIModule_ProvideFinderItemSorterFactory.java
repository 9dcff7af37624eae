/*
 * Binds the FinderItemSorter type to a DefaultFinderItemSorter. get() pulls the default sorter
 * from its provider and passes it to the module's provide method, which returns the
 * FinderItemSorter that callers see. The static proxy method rejects a null result.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.facilityui.model.DefaultFinderItemSorter;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFinderItemSorterFactory implements Factory<FinderItemSorter> {
  private final FacilityUIModule module;

  /**
   * Source of the concrete sorter given to the module; it is queried once per get().
   */
  private final Provider<DefaultFinderItemSorter> defaultFinderItemSorterProvider;

  public FacilityUIModule_ProvideFinderItemSorterFactory(FacilityUIModule module,
      Provider<DefaultFinderItemSorter> defaultFinderItemSorterProvider) {
    this.module = module;
    this.defaultFinderItemSorterProvider = defaultFinderItemSorterProvider;
  }

  @Override
  public FinderItemSorter get() {
    return provideInstance(module, defaultFinderItemSorterProvider);
  }

  public static FinderItemSorter provideInstance(FacilityUIModule module,
      Provider<DefaultFinderItemSorter> defaultFinderItemSorterProvider) {
    // The module, not this factory, decides which FinderItemSorter is returned for the default
    // sorter it receives.
    return proxyProvideFinderItemSorter(module, defaultFinderItemSorterProvider.get());
  }

  public static FacilityUIModule_ProvideFinderItemSorterFactory create(FacilityUIModule module,
      Provider<DefaultFinderItemSorter> defaultFinderItemSorterProvider) {
    return new FacilityUIModule_ProvideFinderItemSorterFactory(module, defaultFinderItemSorterProvider);
  }

  public static FinderItemSorter proxyProvideFinderItemSorter(FacilityUIModule instance,
      DefaultFinderItemSorter defaultFinderItemSorter) {
    // If the module returns null, a NullPointerException with this message is thrown, so consumers
    // of FinderItemSorter never get null.
    return Preconditions.checkNotNull(
        instance.provideFinderItemSorter(defaultFinderItemSorter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
