/*
 * Produces GetAvailableRegionsUseCase for Dagger from one provider of the available-regions
 * repository. create() keeps the provider. Each get() resolves a repository and passes it through
 * newInstance() to the constructor, returning a new use case every call.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.AvailableRegionsRepository;

public final class GetAvailableRegionsUseCase_Factory implements Factory<GetAvailableRegionsUseCase> {
  private final Provider<AvailableRegionsRepository> repoProvider;

  @Override
  public GetAvailableRegionsUseCase get() {
    // The repository is fetched on every call, so whether it is shared depends on the provider's
    // scope.
    return newInstance(repoProvider.get());
  }

  private GetAvailableRegionsUseCase_Factory(Provider<AvailableRegionsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static GetAvailableRegionsUseCase_Factory create(
      Provider<AvailableRegionsRepository> repoProvider) {
    return new GetAvailableRegionsUseCase_Factory(repoProvider);
  }

  public static GetAvailableRegionsUseCase newInstance(AvailableRegionsRepository repo) {
    return new GetAvailableRegionsUseCase(repo);
  }
}
