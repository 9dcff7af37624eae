/*
 * Builds the default remote-config generator services around a holder. The holder comes from a
 * provider, is resolved when get runs, and becomes the constructor's only argument.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.default_config_generator;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider;

public final class DefaultRemoteConfigGeneratorServices_Factory implements Factory<DefaultRemoteConfigGeneratorServices> {
  private final Provider<DefaultRemoteConfigHolderProvider> holderProvider;

  private DefaultRemoteConfigGeneratorServices_Factory(
      Provider<DefaultRemoteConfigHolderProvider> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public DefaultRemoteConfigGeneratorServices get() {
    // Each call builds a new services object. Whether those objects share one holder depends on
    // how the injected provider is scoped.
    return newInstance(holderProvider.get());
  }

  public static DefaultRemoteConfigGeneratorServices_Factory create(
      Provider<DefaultRemoteConfigHolderProvider> holderProvider) {
    return new DefaultRemoteConfigGeneratorServices_Factory(holderProvider);
  }

  public static DefaultRemoteConfigGeneratorServices newInstance(
      DefaultRemoteConfigHolderProvider holder) {
    // Lets a caller that already has a holder skip the provider entirely.
    return new DefaultRemoteConfigGeneratorServices(holder);
  }
}
