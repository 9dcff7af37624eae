/*
 * Wraps the no-argument module method provideDefaultRemoteConfigGeneratorDataMapper as a Factory.
 * The module is its only state. Each get call asks the module for a mapper and rejects a null
 * result with a NullPointerException.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorDataMapper;

public final class LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataMapperFactory implements Factory<DefaultRemoteConfigGeneratorDataMapper> {
  private final LocaleRegionsDefaultRemoteConfigGeneratorModule module;

  private LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataMapperFactory(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module) {
    this.module = module;
  }

  @Override
  public DefaultRemoteConfigGeneratorDataMapper get() {
    // The module method decides whether calls return one shared mapper or new ones; this factory
    // adds no caching.
    return provideDefaultRemoteConfigGeneratorDataMapper(module);
  }

  public static LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataMapperFactory create(
      LocaleRegionsDefaultRemoteConfigGeneratorModule module) {
    return new LocaleRegionsDefaultRemoteConfigGeneratorModule_ProvideDefaultRemoteConfigGeneratorDataMapperFactory(module);
  }

  /**
   * Usable without a factory instance when the module is already at hand.
   */
  public static DefaultRemoteConfigGeneratorDataMapper provideDefaultRemoteConfigGeneratorDataMapper(
      LocaleRegionsDefaultRemoteConfigGeneratorModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultRemoteConfigGeneratorDataMapper());
  }
}
