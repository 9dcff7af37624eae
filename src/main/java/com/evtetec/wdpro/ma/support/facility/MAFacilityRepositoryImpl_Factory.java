/*
 * Builds MAFacilityRepositoryImpl objects for Dagger from three providers: a FacilityRepository, a
 * FacilityToMAFacilityTransformer and a CrashHelper. create() stores the providers without calling
 * them. Each get() resolves all three and passes them, in constructor order, to newInstance, which
 * returns a new repository on every call. newInstance can also be called directly with ready-made
 * dependencies, which bypasses the providers entirely.
 */
package com.evtetec.wdpro.ma.support.facility;

import app.facility.data.FacilityRepository;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.facility.transformer.FacilityToMAFacilityTransformer;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MAFacilityRepositoryImpl_Factory implements Factory<MAFacilityRepositoryImpl> {
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<FacilityToMAFacilityTransformer> facilityTransformerProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public MAFacilityRepositoryImpl_Factory(Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityToMAFacilityTransformer> facilityTransformerProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.facilityTransformerProvider = facilityTransformerProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public MAFacilityRepositoryImpl get() {
    // Providers are read left to right, repository, transformer, then crash helper; if one throws,
    // the later ones are never called and no repository is built.
    return newInstance(facilityRepositoryProvider.get(), facilityTransformerProvider.get(), crashHelperProvider.get());
  }

  public static MAFacilityRepositoryImpl_Factory create(
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<FacilityToMAFacilityTransformer> facilityTransformerProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new MAFacilityRepositoryImpl_Factory(facilityRepositoryProvider, facilityTransformerProvider, crashHelperProvider);
  }

  public static MAFacilityRepositoryImpl newInstance(FacilityRepository facilityRepository,
      FacilityToMAFacilityTransformer facilityTransformer, CrashHelper crashHelper) {
    return new MAFacilityRepositoryImpl(facilityRepository, facilityTransformer, crashHelper);
  }
}
