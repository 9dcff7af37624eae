/*
 * Builds MmdpManagePassesDynamicContentToScreenContentModelMapper for the Dagger graph from three
 * providers: a MmdpDeeplinkRepository, a CrashHelper and an AssetUrlHelper. create records the
 * providers, and get resolves all three and hands them to newInstance, which calls the mapper's
 * constructor in the same order. Nothing is resolved until get runs.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.manage.mappers;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.content.deeplink.MmdpDeeplinkRepository;
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpManagePassesDynamicContentToScreenContentModelMapper_Factory implements Factory<MmdpManagePassesDynamicContentToScreenContentModelMapper> {
  private final Provider<MmdpDeeplinkRepository> deeplinkRepositoryProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<AssetUrlHelper> assetUrlHelperProvider;

  /**
   * Stores the providers exactly as given, with no null check, so a null provider surfaces only as
   * a NullPointerException from get.
   */
  public MmdpManagePassesDynamicContentToScreenContentModelMapper_Factory(
      Provider<MmdpDeeplinkRepository> deeplinkRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AssetUrlHelper> assetUrlHelperProvider) {
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.assetUrlHelperProvider = assetUrlHelperProvider;
  }

  @Override
  public MmdpManagePassesDynamicContentToScreenContentModelMapper get() {
    // Resolves the providers in argument order (deeplink repository, crash helper, then asset URL
    // helper) and builds a new mapper on every call.
    return newInstance(deeplinkRepositoryProvider.get(), crashHelperProvider.get(), assetUrlHelperProvider.get());
  }

  public static MmdpManagePassesDynamicContentToScreenContentModelMapper_Factory create(
      Provider<MmdpDeeplinkRepository> deeplinkRepositoryProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<AssetUrlHelper> assetUrlHelperProvider) {
    return new MmdpManagePassesDynamicContentToScreenContentModelMapper_Factory(deeplinkRepositoryProvider, crashHelperProvider, assetUrlHelperProvider);
  }

  public static MmdpManagePassesDynamicContentToScreenContentModelMapper newInstance(
      MmdpDeeplinkRepository deeplinkRepository, CrashHelper crashHelper,
      AssetUrlHelper assetUrlHelper) {
    return new MmdpManagePassesDynamicContentToScreenContentModelMapper(deeplinkRepository, crashHelper, assetUrlHelper);
  }
}
