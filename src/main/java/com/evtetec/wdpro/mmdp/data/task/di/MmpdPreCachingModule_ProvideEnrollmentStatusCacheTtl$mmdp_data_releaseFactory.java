/*
 * Provides the enrollment-status cache TTL as a Long. It asks the stored module to derive the
 * value from an MmdpConfigurationProvider, which is fetched again on each get() call.
 */
package com.evtetec.wdpro.mmdp.data.task.di;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;

import javax.inject.Provider;

public final class MmpdPreCachingModule_ProvideEnrollmentStatusCacheTtl$mmdp_data_releaseFactory implements Factory<Long> {
  private final MmpdPreCachingModule module;

  private final Provider<MmdpConfigurationProvider> configurationProvider;

  public MmpdPreCachingModule_ProvideEnrollmentStatusCacheTtl$mmdp_data_releaseFactory(
      MmpdPreCachingModule module, Provider<MmdpConfigurationProvider> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Long get() {
    return provideEnrollmentStatusCacheTtl$mmdp_data_release(module, configurationProvider.get());
  }

  public static MmpdPreCachingModule_ProvideEnrollmentStatusCacheTtl$mmdp_data_releaseFactory create(
      MmpdPreCachingModule module, Provider<MmdpConfigurationProvider> configurationProvider) {
    return new MmpdPreCachingModule_ProvideEnrollmentStatusCacheTtl$mmdp_data_releaseFactory(module, configurationProvider);
  }

  public static Long provideEnrollmentStatusCacheTtl$mmdp_data_release(MmpdPreCachingModule module,
      MmdpConfigurationProvider configurationProvider) {
    // The module's result is returned as is, with no null check, unlike the other module factories
    // in this package. A null from the module reaches callers, and unboxing it into a primitive
    // long would throw.
    return module.provideEnrollmentStatusCacheTtl$mmdp_data_release(configurationProvider);
  }
}
