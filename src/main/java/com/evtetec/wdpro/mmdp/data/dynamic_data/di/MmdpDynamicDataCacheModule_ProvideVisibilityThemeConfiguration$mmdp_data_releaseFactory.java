/*
 * Supplies the MmdpThemeVisibilityConfiguration binding by passing an
 * MmdpThemeVisibilityConfigurationImpl to
 * MmdpDynamicDataCacheModule.provideVisibilityThemeConfiguration$mmdp_data_release. This lets
 * consumers depend on the interface type while the implementation comes from its own provider. The
 * module and that provider are fixed at construction. Each get() asks the provider afresh and
 * routes the value through the static method.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfiguration;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemeVisibilityConfigurationImpl;

import dagger.internal.Provider;

public final class MmdpDynamicDataCacheModule_ProvideVisibilityThemeConfiguration$mmdp_data_releaseFactory implements Factory<MmdpThemeVisibilityConfiguration> {
  private final MmdpDynamicDataCacheModule module;

  private final Provider<MmdpThemeVisibilityConfigurationImpl> mmdpThemeVisibilityConfigurationImplProvider;

  public MmdpDynamicDataCacheModule_ProvideVisibilityThemeConfiguration$mmdp_data_releaseFactory(
      MmdpDynamicDataCacheModule module,
      Provider<MmdpThemeVisibilityConfigurationImpl> mmdpThemeVisibilityConfigurationImplProvider) {
    this.module = module;
    this.mmdpThemeVisibilityConfigurationImplProvider = mmdpThemeVisibilityConfigurationImplProvider;
  }

  @Override
  public MmdpThemeVisibilityConfiguration get() {
    // An implementation value is requested on every call. Whether that is a new object or a shared
    // one depends on the scope of the provider, not on this factory.
    return provideVisibilityThemeConfiguration$mmdp_data_release(module, mmdpThemeVisibilityConfigurationImplProvider.get());
  }

  public static MmdpDynamicDataCacheModule_ProvideVisibilityThemeConfiguration$mmdp_data_releaseFactory create(
      MmdpDynamicDataCacheModule module,
      Provider<MmdpThemeVisibilityConfigurationImpl> mmdpThemeVisibilityConfigurationImplProvider) {
    return new MmdpDynamicDataCacheModule_ProvideVisibilityThemeConfiguration$mmdp_data_releaseFactory(module, mmdpThemeVisibilityConfigurationImplProvider);
  }

  /**
   * The implementation is accepted as-is and the module decides what interface value to return for
   * it.
   */
  public static MmdpThemeVisibilityConfiguration provideVisibilityThemeConfiguration$mmdp_data_release(
      MmdpDynamicDataCacheModule instance,
      MmdpThemeVisibilityConfigurationImpl mmdpThemeVisibilityConfigurationImpl) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideVisibilityThemeConfiguration$mmdp_data_release(mmdpThemeVisibilityConfigurationImpl));
  }
}
