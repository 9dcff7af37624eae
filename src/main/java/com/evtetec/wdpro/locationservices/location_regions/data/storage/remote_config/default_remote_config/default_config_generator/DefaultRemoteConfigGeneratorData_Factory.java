/*
 * Assembles DefaultRemoteConfigGeneratorData from a default config holder provider and a
 * DataMapper that converts ClientConfig into ClientConfigData. Both collaborators come from
 * providers that are resolved only when get is called; newInstance then passes them straight to
 * the constructor. Another factory in this document also yields DefaultRemoteConfigGeneratorData,
 * through a module method and the DefaultRemoteConfigGeneratorDataMapper type.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.model.ClientConfigData;
import com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config.ClientConfig;

public final class DefaultRemoteConfigGeneratorData_Factory implements Factory<DefaultRemoteConfigGeneratorData> {
  private final Provider<DefaultRemoteConfigHolderProvider> holderProvider;

  /**
   * The generic parameters restrict this to a mapper from ClientConfig to ClientConfigData. The
   * module-based factory instead asks for a DefaultRemoteConfigGeneratorDataMapper.
   */
  private final Provider<DataMapper<ClientConfig, ClientConfigData>> mapperProvider;

  private DefaultRemoteConfigGeneratorData_Factory(
      Provider<DefaultRemoteConfigHolderProvider> holderProvider,
      Provider<DataMapper<ClientConfig, ClientConfigData>> mapperProvider) {
    this.holderProvider = holderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DefaultRemoteConfigGeneratorData get() {
    // The holder provider is resolved before the mapper. Every call builds a new data object from
    // the two.
    return newInstance(holderProvider.get(), mapperProvider.get());
  }

  public static DefaultRemoteConfigGeneratorData_Factory create(
      Provider<DefaultRemoteConfigHolderProvider> holderProvider,
      Provider<DataMapper<ClientConfig, ClientConfigData>> mapperProvider) {
    return new DefaultRemoteConfigGeneratorData_Factory(holderProvider, mapperProvider);
  }

  public static DefaultRemoteConfigGeneratorData newInstance(
      DefaultRemoteConfigHolderProvider holderProvider,
      DataMapper<ClientConfig, ClientConfigData> mapper) {
    return new DefaultRemoteConfigGeneratorData(holderProvider, mapper);
  }
}
