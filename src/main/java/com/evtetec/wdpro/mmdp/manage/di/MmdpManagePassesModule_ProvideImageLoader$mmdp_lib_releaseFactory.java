/*
 * Supplies an MAImageLoader to Dagger by calling the provideImageLoader$mmdp_lib_release method of
 * MmdpManagePassesModule with an MADefaultImageLoader taken from the stored provider. get does the
 * fetch and delegates to the static method, which callers that already hold both arguments can
 * also use directly.
 */
package com.evtetec.wdpro.mmdp.manage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.support.images.MADefaultImageLoader;
import com.evtetec.wdpro.ma.support.images.MAImageLoader;

import javax.inject.Provider;

public final class MmdpManagePassesModule_ProvideImageLoader$mmdp_lib_releaseFactory implements Factory<MAImageLoader> {
  private final MmdpManagePassesModule module;

  private final Provider<MADefaultImageLoader> defaultImageLoaderProvider;

  public MmdpManagePassesModule_ProvideImageLoader$mmdp_lib_releaseFactory(
      MmdpManagePassesModule module,
      Provider<MADefaultImageLoader> defaultImageLoaderProvider) {
    this.module = module;
    this.defaultImageLoaderProvider = defaultImageLoaderProvider;
  }

  @Override
  public MAImageLoader get() {
    // The MADefaultImageLoader is fetched on every call, so any sharing of loaders follows that
    // provider's scope.
    return provideImageLoader$mmdp_lib_release(module, defaultImageLoaderProvider.get());
  }

  public static MmdpManagePassesModule_ProvideImageLoader$mmdp_lib_releaseFactory create(
      MmdpManagePassesModule module,
      Provider<MADefaultImageLoader> defaultImageLoaderProvider) {
    return new MmdpManagePassesModule_ProvideImageLoader$mmdp_lib_releaseFactory(module, defaultImageLoaderProvider);
  }

  public static MAImageLoader provideImageLoader$mmdp_lib_release(
      MmdpManagePassesModule instance, MADefaultImageLoader defaultImageLoader) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader$mmdp_lib_release(defaultImageLoader));
  }
}
