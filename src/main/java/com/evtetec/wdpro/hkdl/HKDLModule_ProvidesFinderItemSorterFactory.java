/*
 * Builds the finder item sorter from the locale. Each get resolves the locale provider and passes
 * that value to HKDLModule.providesFinderItemSorter, so every new sorter receives the locale
 * returned at the time of that call.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facility.i18n.DisneyLocale;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HKDLModule_ProvidesFinderItemSorterFactory implements Factory<FinderItemSorter> {
  private final HKDLModule module;

  /**
   * The locale is read on each get, not captured at construction.
   */
  private final Provider<DisneyLocale> localeProvider;

  public HKDLModule_ProvidesFinderItemSorterFactory(HKDLModule module,
      Provider<DisneyLocale> localeProvider) {
    assert module != null;
    this.module = module;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public FinderItemSorter get() {
    FinderItemSorter provided = module.providesFinderItemSorter(localeProvider.get());
    // A null sorter throws here rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FinderItemSorter> create(HKDLModule module,
      Provider<DisneyLocale> localeProvider) {
    return new HKDLModule_ProvidesFinderItemSorterFactory(module, localeProvider);
  }
}
