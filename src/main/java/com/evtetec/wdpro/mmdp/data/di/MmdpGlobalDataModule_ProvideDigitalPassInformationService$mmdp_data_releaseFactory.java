/*
 * Supplies MmdpGuestDigitalPassInformationService by asking the module for it, given a resolved
 * MmdpUppGuestDigitalPassInformationService. The factory holds the module object and a provider
 * for the implementation, and get() resolves the implementation and passes both to the static
 * provide method. That method runs the module's own provide method and rejects a null result, so
 * the module decides what object the interface maps to.
 */
package com.evtetec.wdpro.mmdp.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.endpoints.MmdpGuestDigitalPassInformationService;
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpUppGuestDigitalPassInformationService;

import dagger.internal.Provider;

public final class MmdpGlobalDataModule_ProvideDigitalPassInformationService$mmdp_data_releaseFactory implements Factory<MmdpGuestDigitalPassInformationService> {
  private final MmdpGlobalDataModule module;

  /**
   * Uses Dagger's internal Provider type rather than javax.inject.Provider, so it expects a
   * Dagger-built provider.
   */
  private final Provider<MmdpUppGuestDigitalPassInformationService> implProvider;

  public MmdpGlobalDataModule_ProvideDigitalPassInformationService$mmdp_data_releaseFactory(MmdpGlobalDataModule module, Provider<MmdpUppGuestDigitalPassInformationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpGuestDigitalPassInformationService get() {
    return provideDigitalPassInformationService$mmdp_data_release(module, implProvider.get());
  }

  public static MmdpGlobalDataModule_ProvideDigitalPassInformationService$mmdp_data_releaseFactory create(MmdpGlobalDataModule module, Provider<MmdpUppGuestDigitalPassInformationService> implProvider) {
    return new MmdpGlobalDataModule_ProvideDigitalPassInformationService$mmdp_data_releaseFactory(module, implProvider);
  }

  public static MmdpGuestDigitalPassInformationService provideDigitalPassInformationService$mmdp_data_release(MmdpGlobalDataModule instance, MmdpUppGuestDigitalPassInformationService impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing service fails at injection time instead of at a later call site.
    return Preconditions.checkNotNullFromProvides(instance.provideDigitalPassInformationService$mmdp_data_release(impl));
  }
}
