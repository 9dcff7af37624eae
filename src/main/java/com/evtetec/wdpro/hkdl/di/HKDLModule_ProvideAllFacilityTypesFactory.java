/*
 * Provides the list of all facility types as a Dagger Factory<List<FacilityType>>. Each get()
 * calls HKDLModule.provideAllFacilityTypes, which takes no arguments.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.model.FacilityType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HKDLModule_ProvideAllFacilityTypesFactory implements Factory<List<FacilityType>> {
  private final HKDLModule module;

  public HKDLModule_ProvideAllFacilityTypesFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public List<FacilityType> get() {
    return provideInstance(module);
  }

  public static List<FacilityType> provideInstance(HKDLModule module) {
    return proxyProvideAllFacilityTypes(module);
  }

  public static HKDLModule_ProvideAllFacilityTypesFactory create(HKDLModule module) {
    return new HKDLModule_ProvideAllFacilityTypesFactory(module);
  }

  public static List<FacilityType> proxyProvideAllFacilityTypes(HKDLModule instance) {
    // A null list from the module is rejected with NullPointerException carrying this message, so
    // callers can rely on a non-null list.
    return Preconditions.checkNotNull(instance.provideAllFacilityTypes(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
