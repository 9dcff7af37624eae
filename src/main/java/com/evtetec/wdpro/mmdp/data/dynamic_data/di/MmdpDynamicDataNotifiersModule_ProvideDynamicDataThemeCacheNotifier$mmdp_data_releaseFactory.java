/*
 * Adapts an MmdpThemesCache into a MagicAccessDynamicDataChangeListener<MmdpCMSDocument> by way of
 * MmdpDynamicDataNotifiersModule.provideDynamicDataThemeCacheNotifier$mmdp_data_release. The
 * listener type matches the elements of the set that the CMS notifier factory consumes. Each get()
 * resolves the theme cache from its provider and passes it through the static method.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.evtetec.wdpro.mmdp.data.repositories.themes.MmdpThemesCache;

import dagger.internal.Provider;

public final class MmdpDynamicDataNotifiersModule_ProvideDynamicDataThemeCacheNotifier$mmdp_data_releaseFactory implements Factory<MagicAccessDynamicDataChangeListener<MmdpCMSDocument>> {
  private final MmdpDynamicDataNotifiersModule module;

  private final Provider<MmdpThemesCache> themeCacheProvider;

  public MmdpDynamicDataNotifiersModule_ProvideDynamicDataThemeCacheNotifier$mmdp_data_releaseFactory(
      MmdpDynamicDataNotifiersModule module, Provider<MmdpThemesCache> themeCacheProvider) {
    this.module = module;
    this.themeCacheProvider = themeCacheProvider;
  }

  @Override
  public MagicAccessDynamicDataChangeListener<MmdpCMSDocument> get() {
    // The theme cache is resolved per call. If its provider returns one shared cache, each
    // listener built here wraps that same cache.
    return provideDynamicDataThemeCacheNotifier$mmdp_data_release(module, themeCacheProvider.get());
  }

  public static MmdpDynamicDataNotifiersModule_ProvideDynamicDataThemeCacheNotifier$mmdp_data_releaseFactory create(
      MmdpDynamicDataNotifiersModule module, Provider<MmdpThemesCache> themeCacheProvider) {
    return new MmdpDynamicDataNotifiersModule_ProvideDynamicDataThemeCacheNotifier$mmdp_data_releaseFactory(module, themeCacheProvider);
  }

  public static MagicAccessDynamicDataChangeListener<MmdpCMSDocument> provideDynamicDataThemeCacheNotifier$mmdp_data_release(
      MmdpDynamicDataNotifiersModule instance, MmdpThemesCache themeCache) {
    // A null listener from the module is refused with a NullPointerException, so no null element
    // is handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicDataThemeCacheNotifier$mmdp_data_release(themeCache));
  }
}
