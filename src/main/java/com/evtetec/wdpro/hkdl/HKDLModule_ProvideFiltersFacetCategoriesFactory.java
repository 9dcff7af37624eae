/*
 * Supplies a Guava Multimap from facility types to facet category types, taken from
 * HKDLModule.provideFiltersFacetCategories on every get. One facility type may carry several
 * category types, since a Multimap holds many values per key.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.facilityui.model.FacetCategory;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.google.common.collect.Multimap;

import dagger.internal.Factory;

public final class HKDLModule_ProvideFiltersFacetCategoriesFactory
    implements Factory<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> {
  private final HKDLModule module;

  public HKDLModule_ProvideFiltersFacetCategoriesFactory(HKDLModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Multimap<FacilityType, FacetCategory.FacetCategoryTypes> get() {
    Multimap<FacilityType, FacetCategory.FacetCategoryTypes> provided = module.provideFiltersFacetCategories();
    // Only null is rejected; an empty Multimap passes through as is.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Multimap<FacilityType, FacetCategory.FacetCategoryTypes>> create(HKDLModule module) {
    return new HKDLModule_ProvideFiltersFacetCategoriesFactory(module);
  }
}
