/*
 * Produces GetRemoteConfigUseCase for Dagger from one provider of the remote config repository.
 * create() keeps the provider. Each get() resolves a repository at call time and passes it through
 * newInstance() to the constructor, so every call returns a new use case.
 */
package com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.RemoteConfigRepository;

public final class GetRemoteConfigUseCase_Factory implements Factory<GetRemoteConfigUseCase> {
  private final Provider<RemoteConfigRepository> repoProvider;

  @Override
  public GetRemoteConfigUseCase get() {
    return newInstance(repoProvider.get());
  }

  private GetRemoteConfigUseCase_Factory(Provider<RemoteConfigRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static GetRemoteConfigUseCase_Factory create(
      Provider<RemoteConfigRepository> repoProvider) {
    return new GetRemoteConfigUseCase_Factory(repoProvider);
  }

  public static GetRemoteConfigUseCase newInstance(RemoteConfigRepository repo) {
    return new GetRemoteConfigUseCase(repo);
  }
}
