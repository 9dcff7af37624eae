/*
 * Builds an MmdpThemesCache by passing an AssetUrlHelper, an MmdpThemeVisibilityConfiguration and
 * a CrashHelper to MmdpDynamicDataCacheModule.provideThemeCache$mmdp_data_release. The constructor
 * (or create) stores the module and three Dagger providers. Each get() pulls one value from every
 * provider and sends them through the static method, which rejects a null result. The factory
 * keeps no result between calls, so whether callers share one cache depends on how the providers
 * and this factory are scoped by the component.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper;

import dagger.internal.Provider;

import app.tracking.CrashHelper;

public final class MmdpDynamicDataCacheModule_ProvideThemeCache$mmdp_data_releaseFactory implements Factory<MmdpThemesCache> {
  private final MmdpDynamicDataCacheModule module;

  private final Provider<AssetUrlHelper> assetUrlHelperProvider;

  private final Provider<MmdpThemeVisibilityConfiguration> visibilityConfigurationProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public MmdpDynamicDataCacheModule_ProvideThemeCache$mmdp_data_releaseFactory(
      MmdpDynamicDataCacheModule module, Provider<AssetUrlHelper> assetUrlHelperProvider,
      Provider<MmdpThemeVisibilityConfiguration> visibilityConfigurationProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.module = module;
    this.assetUrlHelperProvider = assetUrlHelperProvider;
    this.visibilityConfigurationProvider = visibilityConfigurationProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public MmdpThemesCache get() {
    // Arguments are evaluated left to right, so the asset helper is resolved first, then the
    // visibility configuration, then the crash helper. Every provider is asked again on each call
    // rather than once at construction.
    return provideThemeCache$mmdp_data_release(module, assetUrlHelperProvider.get(), visibilityConfigurationProvider.get(), crashHelperProvider.get());
  }

  public static MmdpDynamicDataCacheModule_ProvideThemeCache$mmdp_data_releaseFactory create(
      MmdpDynamicDataCacheModule module, Provider<AssetUrlHelper> assetUrlHelperProvider,
      Provider<MmdpThemeVisibilityConfiguration> visibilityConfigurationProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new MmdpDynamicDataCacheModule_ProvideThemeCache$mmdp_data_releaseFactory(module, assetUrlHelperProvider, visibilityConfigurationProvider, crashHelperProvider);
  }

  /**
   * Callers that already hold the three values can use this method directly and skip the
   * providers.
   */
  public static MmdpThemesCache provideThemeCache$mmdp_data_release(
      MmdpDynamicDataCacheModule instance, AssetUrlHelper assetUrlHelper,
      MmdpThemeVisibilityConfiguration visibilityConfiguration, CrashHelper crashHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeCache$mmdp_data_release(assetUrlHelper, visibilityConfiguration, crashHelper));
  }
}
