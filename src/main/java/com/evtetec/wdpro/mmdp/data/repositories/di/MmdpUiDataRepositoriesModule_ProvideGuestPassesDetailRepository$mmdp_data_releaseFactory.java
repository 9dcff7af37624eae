/*
 * Makes the module's provideGuestPassesDetailRepository$mmdp_data_release method available as a
 * Factory for MmdpGuestPassesDetailRepository. get obtains a MmdpGuestPassesDetailRepositoryImpl
 * from the provider and hands it to the stored module, whose result is checked for null before it
 * is returned.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepository;
import com.evtetec.wdpro.mmdp.data.repositories.passes.MmdpGuestPassesDetailRepositoryImpl;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvideGuestPassesDetailRepository$mmdp_data_releaseFactory implements Factory<MmdpGuestPassesDetailRepository> {
  /**
   * Module instance that builds the repository; it is shared by every get call on this factory.
   */
  private final MmdpUiDataRepositoriesModule module;

  private final Provider<MmdpGuestPassesDetailRepositoryImpl> implProvider;

  public MmdpUiDataRepositoriesModule_ProvideGuestPassesDetailRepository$mmdp_data_releaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpGuestPassesDetailRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpGuestPassesDetailRepository get() {
    // The implementation is fetched before the module call, and both happen anew on each get.
    return provideGuestPassesDetailRepository$mmdp_data_release(module, implProvider.get());
  }

  public static MmdpUiDataRepositoriesModule_ProvideGuestPassesDetailRepository$mmdp_data_releaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpGuestPassesDetailRepositoryImpl> implProvider) {
    return new MmdpUiDataRepositoriesModule_ProvideGuestPassesDetailRepository$mmdp_data_releaseFactory(module, implProvider);
  }

  public static MmdpGuestPassesDetailRepository provideGuestPassesDetailRepository$mmdp_data_release(
      MmdpUiDataRepositoriesModule instance, MmdpGuestPassesDetailRepositoryImpl impl) {
    // Throws NullPointerException instead of returning a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideGuestPassesDetailRepository$mmdp_data_release(impl));
  }
}
