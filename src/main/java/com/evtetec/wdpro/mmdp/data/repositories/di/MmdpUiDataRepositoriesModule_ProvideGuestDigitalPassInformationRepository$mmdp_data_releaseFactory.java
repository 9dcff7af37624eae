/*
 * Wraps the module's provideGuestDigitalPassInformationRepository$mmdp_data_release method in a
 * Factory for MmdpGuestDigitalPassInformationRepository. Each get pulls a
 * MmdpGuestDigitalPassInformationRepositoryImpl from the provider and passes it to the stored
 * module. It returns the module's result once that result passes a non-null check.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepository;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestDigitalPassInformationRepositoryImpl;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvideGuestDigitalPassInformationRepository$mmdp_data_releaseFactory implements Factory<MmdpGuestDigitalPassInformationRepository> {
  private final MmdpUiDataRepositoriesModule module;

  /**
   * Supplies the implementation object and is consulted on every get, so its own scope decides
   * whether callers share one instance.
   */
  private final Provider<MmdpGuestDigitalPassInformationRepositoryImpl> implProvider;

  public MmdpUiDataRepositoriesModule_ProvideGuestDigitalPassInformationRepository$mmdp_data_releaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpGuestDigitalPassInformationRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpGuestDigitalPassInformationRepository get() {
    return provideGuestDigitalPassInformationRepository$mmdp_data_release(module, implProvider.get());
  }

  public static MmdpUiDataRepositoriesModule_ProvideGuestDigitalPassInformationRepository$mmdp_data_releaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpGuestDigitalPassInformationRepositoryImpl> implProvider) {
    // Each create call builds a separate factory around the same module and provider.
    return new MmdpUiDataRepositoriesModule_ProvideGuestDigitalPassInformationRepository$mmdp_data_releaseFactory(module, implProvider);
  }

  public static MmdpGuestDigitalPassInformationRepository provideGuestDigitalPassInformationRepository$mmdp_data_release(
      MmdpUiDataRepositoriesModule instance,
      MmdpGuestDigitalPassInformationRepositoryImpl impl) {
    // NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestDigitalPassInformationRepository$mmdp_data_release(impl));
  }
}
