/*
 * Provides MmdpAllSetContentRepository through Dagger's Factory. get takes a
 * MmdpAllSetContentCachedRepository from the provider, passes it to the stored module's
 * providesAllSetContentRepository$mmdp_data_release method, and returns the result only after a
 * non-null check.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentCachedRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.allset.MmdpAllSetContentRepository;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvidesAllSetContentRepository$mmdp_data_releaseFactory implements Factory<MmdpAllSetContentRepository> {
  private final MmdpUiDataRepositoriesModule module;

  /**
   * Source of the cached repository handed to the module, read once per get call.
   */
  private final Provider<MmdpAllSetContentCachedRepository> implProvider;

  public MmdpUiDataRepositoriesModule_ProvidesAllSetContentRepository$mmdp_data_releaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpAllSetContentCachedRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MmdpAllSetContentRepository get() {
    return providesAllSetContentRepository$mmdp_data_release(module, implProvider.get());
  }

  public static MmdpUiDataRepositoriesModule_ProvidesAllSetContentRepository$mmdp_data_releaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpAllSetContentCachedRepository> implProvider) {
    // Returns a new factory on each call; the arguments are stored, not resolved.
    return new MmdpUiDataRepositoriesModule_ProvidesAllSetContentRepository$mmdp_data_releaseFactory(module, implProvider);
  }

  public static MmdpAllSetContentRepository providesAllSetContentRepository$mmdp_data_release(
      MmdpUiDataRepositoriesModule instance, MmdpAllSetContentCachedRepository impl) {
    // A null from the module causes NullPointerException rather than a null binding.
    return Preconditions.checkNotNullFromProvides(instance.providesAllSetContentRepository$mmdp_data_release(impl));
  }
}
