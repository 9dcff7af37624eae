/*
 * Supplies the list of header filters by calling HKDLModule.provideBlockoutFilters on every get,
 * with no caching here, and turns a null result into an immediate NullPointerException.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;

import dagger.internal.Factory;

import java.util.List;

public final class HKDLModule_ProvideBlockoutFiltersFactory implements Factory<List<BrivaNiaHeader.Filter>> {
  private final HKDLModule module;

  public HKDLModule_ProvideBlockoutFiltersFactory(HKDLModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<BrivaNiaHeader.Filter> get() {
    List<BrivaNiaHeader.Filter> provided = module.provideBlockoutFilters();
    // Failing here makes a null list show up at injection time, not later in the code that reads
    // it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<BrivaNiaHeader.Filter>> create(HKDLModule module) {
    return new HKDLModule_ProvideBlockoutFiltersFactory(module);
  }
}
