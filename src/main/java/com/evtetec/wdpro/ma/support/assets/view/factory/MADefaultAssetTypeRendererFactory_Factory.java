/*
 * Supplies MADefaultAssetTypeRendererFactory objects to Dagger from three injected providers: an
 * image loader, a crash helper and a cross-fade animator. The factory keeps only the providers.
 * Each get resolves all three afresh, in that order, and passes them to newInstance, which calls
 * the constructor. Whether the resolved objects are shared across calls depends on the providers,
 * not on this class.
 */
package com.evtetec.wdpro.ma.support.assets.view.factory;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator;
import com.evtetec.wdpro.ma.support.images.MAImageLoader;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MADefaultAssetTypeRendererFactory_Factory implements Factory<MADefaultAssetTypeRendererFactory> {
  private final Provider<MAImageLoader> imageLoaderProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<MACrossFadeAnimator> crossFadeAnimatorProvider;

  @Override
  public MADefaultAssetTypeRendererFactory get() {
    // Argument order must match the constructor: image loader, then crash helper, then cross-fade
    // animator.
    return newInstance(imageLoaderProvider.get(), crashHelperProvider.get(), crossFadeAnimatorProvider.get());
  }

  public MADefaultAssetTypeRendererFactory_Factory(Provider<MAImageLoader> imageLoaderProvider,
      Provider<CrashHelper> crashHelperProvider,
      Provider<MACrossFadeAnimator> crossFadeAnimatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.crossFadeAnimatorProvider = crossFadeAnimatorProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are stored and not called until get.
   */
  public static MADefaultAssetTypeRendererFactory_Factory create(
      Provider<MAImageLoader> imageLoaderProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<MACrossFadeAnimator> crossFadeAnimatorProvider) {
    return new MADefaultAssetTypeRendererFactory_Factory(imageLoaderProvider, crashHelperProvider, crossFadeAnimatorProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build an instance without any providers.
   */
  public static MADefaultAssetTypeRendererFactory newInstance(MAImageLoader imageLoader,
      CrashHelper crashHelper, MACrossFadeAnimator crossFadeAnimator) {
    return new MADefaultAssetTypeRendererFactory(imageLoader, crashHelper, crossFadeAnimator);
  }
}
