/*
 * Supplies the ArrayList of carousel items by calling HKDLModule.provideCarouselFacilityTypes each
 * time get runs, and passes the module's result through unchanged unless it is null.
 */
package com.evtetec.wdpro.hkdl;

import com.evtetec.wdpro.support.fragments.CarouselFragment;

import dagger.internal.Factory;

import java.util.ArrayList;

public final class HKDLModule_ProvideCarouselFacilityTypesFactory implements Factory<ArrayList<CarouselFragment.CarouselItem>> {
  private final HKDLModule module;

  public HKDLModule_ProvideCarouselFacilityTypesFactory(HKDLModule module) {
    // assert only checks when assertions are enabled in the JVM; otherwise a null module is stored
    // and the first get throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<CarouselFragment.CarouselItem> get() {
    ArrayList<CarouselFragment.CarouselItem> provided = module.provideCarouselFacilityTypes();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ArrayList<CarouselFragment.CarouselItem>> create(HKDLModule module) {
    return new HKDLModule_ProvideCarouselFacilityTypesFactory(module);
  }
}
