/*
 * Turns LocaleRegionsDefaultRemoteConfigGeneratorModule's provideDefaultRemoteConfigGeneratorData
 * method into a Factory. It keeps the module object plus providers for the holder provider and
 * DefaultRemoteConfigGeneratorDataMapper. On get it resolves both providers and asks the module to
 * build the generator data. The module's result goes through Preconditions.checkNotNull, so a null
 * from the module surfaces as a NullPointerException at get time instead of being injected.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProvider;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorDataMapper;

public final class LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataFactory implements Factory<DefaultRemoteConfigGeneratorData> {
  /**
   * The module instance whose method does the real work. The constructor stores it unchecked, so a
   * null module fails only when get is first called.
   */
  private final LocaleRegionsDefaultRemoteConfigGeneratorModule module;

  private final Provider<DefaultRemoteConfigHolderProvider> holderProvider;

  private final Provider<DefaultRemoteConfigGeneratorDataMapper> mapperProvider;

  private LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataFactory(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module,
      Provider<DefaultRemoteConfigHolderProvider> holderProvider,
      Provider<DefaultRemoteConfigGeneratorDataMapper> mapperProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DefaultRemoteConfigGeneratorData get() {
    return provideDefaultRemoteConfigGeneratorData(module, holderProvider.get(), mapperProvider.get());
  }

  public static LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataFactory create(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module,
      Provider<DefaultRemoteConfigHolderProvider> holderProvider,
      Provider<DefaultRemoteConfigGeneratorDataMapper> mapperProvider) {
    return new LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataFactory(module, holderProvider, mapperProvider);
  }

  /**
   * Static, so code that holds ready objects can make the same module call and null check without
   * building a factory.
   */
  public static DefaultRemoteConfigGeneratorData provideDefaultRemoteConfigGeneratorData(
      LocaleRegionsDefaultRemoteConfigGeneratorModule instance,
      DefaultRemoteConfigHolderProvider holderProvider,
      DefaultRemoteConfigGeneratorDataMapper mapper) {
    return Preconditions.checkNotNull(instance.provideDefaultRemoteConfigGeneratorData(holderProvider, mapper));
  }
}
