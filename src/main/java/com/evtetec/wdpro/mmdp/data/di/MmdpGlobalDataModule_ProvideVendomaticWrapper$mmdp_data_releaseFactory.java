/*
 * Supplies an MmdpConfigurationProvider by passing a resolved MmdpConfigurationProviderImpl to the
 * module's provideVendomaticWrapper method. The factory keeps the module and an implementation
 * provider, and get() forwards both through the static method, which returns whatever the module
 * gives back after a null check.
 */
package com.evtetec.wdpro.mmdp.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProvider;
import com.evtetec.wdpro.mmdp.data.repositories.content.configuration.MmdpConfigurationProviderImpl;

import dagger.internal.Provider;

public final class MmdpGlobalDataModule_ProvideVendomaticWrapper$mmdp_data_releaseFactory implements Factory<MmdpConfigurationProvider> {
  private final MmdpGlobalDataModule module;

  private final Provider<MmdpConfigurationProviderImpl> implProvider;

  public MmdpGlobalDataModule_ProvideVendomaticWrapper$mmdp_data_releaseFactory(MmdpGlobalDataModule module, Provider<MmdpConfigurationProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpConfigurationProvider get() {
    // The implementation provider is resolved again on every call; whether the same object comes
    // back each time depends on how that provider is scoped.
    return provideVendomaticWrapper$mmdp_data_release(module, implProvider.get());
  }

  public static MmdpGlobalDataModule_ProvideVendomaticWrapper$mmdp_data_releaseFactory create(MmdpGlobalDataModule module, Provider<MmdpConfigurationProviderImpl> implProvider) {
    return new MmdpGlobalDataModule_ProvideVendomaticWrapper$mmdp_data_releaseFactory(module, implProvider);
  }

  public static MmdpConfigurationProvider provideVendomaticWrapper$mmdp_data_release(MmdpGlobalDataModule instance, MmdpConfigurationProviderImpl impl) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so consumers of the interface never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideVendomaticWrapper$mmdp_data_release(impl));
  }
}
