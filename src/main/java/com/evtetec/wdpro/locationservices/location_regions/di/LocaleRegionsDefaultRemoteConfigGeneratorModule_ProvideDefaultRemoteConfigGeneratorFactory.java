/*
 * Turns the module's provideDefaultRemoteConfigGenerator method into a Factory for
 * DefaultRemoteConfigGeneratorServices. get first resolves a DefaultRemoteConfigHolderProvider and
 * then passes it to the module method. checkNotNull makes a null return fail fast with a
 * NullPointerException. The holder provider type is the same one the data-side factories in this
 * document take.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider;
import com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.default_config_generator.DefaultRemoteConfigGeneratorServices;

public final class LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorFactory implements Factory<DefaultRemoteConfigGeneratorServices> {
  private final LocaleRegionsDefaultRemoteConfigGeneratorModule module;

  /**
   * Resolved once per get call. If this provider throws, the module method is never invoked.
   */
  private final Provider<DefaultRemoteConfigHolderProvider> holderProvider;

  private LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorFactory(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module,
      Provider<DefaultRemoteConfigHolderProvider> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public DefaultRemoteConfigGeneratorServices get() {
    return provideDefaultRemoteConfigGenerator(module, holderProvider.get());
  }

  public static LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorFactory create(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module,
      Provider<DefaultRemoteConfigHolderProvider> holderProvider) {
    return new LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorFactory(module, holderProvider);
  }

  /**
   * Static counterpart of get: it applies the module call and the null check to a holder provider
   * the caller already has.
   */
  public static DefaultRemoteConfigGeneratorServices provideDefaultRemoteConfigGenerator(
      LocaleRegionsDefaultRemoteConfigGeneratorModule instance,
      DefaultRemoteConfigHolderProvider defaultRemoteConfigHolderProvider) {
    return Preconditions.checkNotNull(instance.provideDefaultRemoteConfigGenerator(defaultRemoteConfigHolderProvider));
  }
}
