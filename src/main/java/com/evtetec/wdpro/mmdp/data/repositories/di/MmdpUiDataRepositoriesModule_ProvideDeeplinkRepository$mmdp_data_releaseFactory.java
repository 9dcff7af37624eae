/*
 * Turns the module's provideDeeplinkRepository$mmdp_data_release method into a Factory for
 * MmdpDeeplinkRepository. get fetches a MmdpCmsDeeplinkRepository from the provider, lets the
 * stored module produce the result from it, and checks that result for null before returning it.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpCmsDeeplinkRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpDeeplinkRepository;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvideDeeplinkRepository$mmdp_data_releaseFactory implements Factory<MmdpDeeplinkRepository> {
  private final MmdpUiDataRepositoriesModule module;

  /**
   * Read lazily: the CMS repository is requested only when get runs.
   */
  private final Provider<MmdpCmsDeeplinkRepository> cmsDeeplinkRepositoryProvider;

  public MmdpUiDataRepositoriesModule_ProvideDeeplinkRepository$mmdp_data_releaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpCmsDeeplinkRepository> cmsDeeplinkRepositoryProvider) {
    this.module = module;
    this.cmsDeeplinkRepositoryProvider = cmsDeeplinkRepositoryProvider;
  }

  @Override
  public MmdpDeeplinkRepository get() {
    // Each get calls the provider and the module method again, so any reuse of instances comes
    // from the provider's own scope.
    return provideDeeplinkRepository$mmdp_data_release(module, cmsDeeplinkRepositoryProvider.get());
  }

  public static MmdpUiDataRepositoriesModule_ProvideDeeplinkRepository$mmdp_data_releaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpCmsDeeplinkRepository> cmsDeeplinkRepositoryProvider) {
    return new MmdpUiDataRepositoriesModule_ProvideDeeplinkRepository$mmdp_data_releaseFactory(module, cmsDeeplinkRepositoryProvider);
  }

  public static MmdpDeeplinkRepository provideDeeplinkRepository$mmdp_data_release(
      MmdpUiDataRepositoriesModule instance, MmdpCmsDeeplinkRepository cmsDeeplinkRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkRepository$mmdp_data_release(cmsDeeplinkRepository));
  }
}
