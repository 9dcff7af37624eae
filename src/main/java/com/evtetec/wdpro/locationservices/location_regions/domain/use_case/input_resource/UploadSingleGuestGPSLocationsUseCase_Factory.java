/*
 * Produces UploadSingleGuestGPSLocationsUseCase for Dagger from one provider of the single-guest
 * GPS locations upload repository. create() keeps the provider. Each get() reads a repository from
 * it at call time and passes it to newInstance(), which calls the use case constructor, so every
 * call returns a new use case.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.input_resource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.input_resource.single_guest_gps_locations.UploadSingleGuestGPSLocationsRepository;

public final class UploadSingleGuestGPSLocationsUseCase_Factory implements Factory<UploadSingleGuestGPSLocationsUseCase> {
  private final Provider<UploadSingleGuestGPSLocationsRepository> repoProvider;

  @Override
  public UploadSingleGuestGPSLocationsUseCase get() {
    return newInstance(repoProvider.get());
  }

  private UploadSingleGuestGPSLocationsUseCase_Factory(
      Provider<UploadSingleGuestGPSLocationsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static UploadSingleGuestGPSLocationsUseCase_Factory create(
      Provider<UploadSingleGuestGPSLocationsRepository> repoProvider) {
    return new UploadSingleGuestGPSLocationsUseCase_Factory(repoProvider);
  }

  /**
   * Can also be called directly when a repository is already at hand.
   */
  public static UploadSingleGuestGPSLocationsUseCase newInstance(
      UploadSingleGuestGPSLocationsRepository repo) {
    return new UploadSingleGuestGPSLocationsUseCase(repo);
  }
}
