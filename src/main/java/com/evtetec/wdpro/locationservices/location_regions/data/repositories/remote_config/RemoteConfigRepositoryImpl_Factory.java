/*
 * Builds RemoteConfigRepositoryImpl for a Dagger graph from five providers: the API client, the
 * DTO mapper, the shared-preferences store, the stored-data mapper and the source mapper. A
 * factory is made once through create. Each get resolves all five and passes them positionally to
 * newInstance, which calls the repository constructor. newInstance can also be used directly when
 * the dependencies are already built.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  private final Provider<LocationRegionsApiClient> apiClientProvider;

  private final Provider<RemoteConfigDTOMapper> clientConfigDTOMapperProvider;

  private final Provider<RemoteConfigSharedPrefs> sharedPrefsProvider;

  /**
   * Supplies the storage-side RemoteConfigDataMapper, a different type from the DTO mapper held
   * above. The two mappers fill different constructor positions.
   */
  private final Provider<RemoteConfigDataMapper> mapperProvider;

  private final Provider<SourceMapper> sourceMapperProvider;

  /**
   * Every call resolves all five providers afresh, in constructor-parameter order, and returns a
   * new repository. Nothing is cached here.
   */
  @Override
  public RemoteConfigRepositoryImpl get() {
    return newInstance(apiClientProvider.get(), clientConfigDTOMapperProvider.get(), sharedPrefsProvider.get(), mapperProvider.get(), sourceMapperProvider.get());
  }

  private RemoteConfigRepositoryImpl_Factory(Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<RemoteConfigDTOMapper> clientConfigDTOMapperProvider,
      Provider<RemoteConfigSharedPrefs> sharedPrefsProvider,
      Provider<RemoteConfigDataMapper> mapperProvider, Provider<SourceMapper> sourceMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.clientConfigDTOMapperProvider = clientConfigDTOMapperProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.mapperProvider = mapperProvider;
    this.sourceMapperProvider = sourceMapperProvider;
  }

  /**
   * The private constructor makes this the only entry point. The five providers are stored exactly
   * as passed, with no null checks.
   */
  public static RemoteConfigRepositoryImpl_Factory create(
      Provider<LocationRegionsApiClient> apiClientProvider,
      Provider<RemoteConfigDTOMapper> clientConfigDTOMapperProvider,
      Provider<RemoteConfigSharedPrefs> sharedPrefsProvider,
      Provider<RemoteConfigDataMapper> mapperProvider, Provider<SourceMapper> sourceMapperProvider) {
    return new RemoteConfigRepositoryImpl_Factory(apiClientProvider, clientConfigDTOMapperProvider, sharedPrefsProvider, mapperProvider, sourceMapperProvider);
  }

  /**
   * Arguments map one-to-one, in the same order, onto the repository constructor. Adding a
   * dependency means changing this signature, create, the constructor, the fields and get
   * together.
   */
  public static RemoteConfigRepositoryImpl newInstance(LocationRegionsApiClient apiClient,
      RemoteConfigDTOMapper clientConfigDTOMapper, RemoteConfigSharedPrefs sharedPrefs,
      RemoteConfigDataMapper mapper, SourceMapper sourceMapper) {
    return new RemoteConfigRepositoryImpl(apiClient, clientConfigDTOMapper, sharedPrefs, mapper, sourceMapper);
  }
}
