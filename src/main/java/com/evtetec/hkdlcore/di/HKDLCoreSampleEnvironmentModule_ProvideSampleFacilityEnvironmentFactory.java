/*
 * Derives a FacilityEnvironment from an HKDLCoreEnvironmentModel through the module's
 * provideSampleFacilityEnvironment and rejects null. The core-environment factory reads its model
 * through its own provider, so the two share one model only if both providers return the same
 * instance.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;

import javax.inject.Provider;

public final class HKDLCoreSampleEnvironmentModule_ProvideSampleFacilityEnvironmentFactory implements Factory<FacilityEnvironment> {
  private final HKDLCoreSampleEnvironmentModule module;

  private final Provider<HKDLCoreEnvironmentModel> environmentProvider;

  public HKDLCoreSampleEnvironmentModule_ProvideSampleFacilityEnvironmentFactory(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  /**
   * The model is fetched anew on every call, and the module method runs again each time.
   */
  @Override
  public FacilityEnvironment get() {
    return provideSampleFacilityEnvironment(module, environmentProvider.get());
  }

  public static HKDLCoreSampleEnvironmentModule_ProvideSampleFacilityEnvironmentFactory create(
      HKDLCoreSampleEnvironmentModule module,
      Provider<HKDLCoreEnvironmentModel> environmentProvider) {
    return new HKDLCoreSampleEnvironmentModule_ProvideSampleFacilityEnvironmentFactory(module, environmentProvider);
  }

  /**
   * A null from the module throws NullPointerException instead of returning.
   */
  public static FacilityEnvironment provideSampleFacilityEnvironment(HKDLCoreSampleEnvironmentModule instance,
      HKDLCoreEnvironmentModel environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideSampleFacilityEnvironment(environment));
  }
}
