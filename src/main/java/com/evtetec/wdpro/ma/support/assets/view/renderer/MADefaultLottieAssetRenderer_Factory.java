/*
 * Supplies MADefaultLottieAssetRenderer objects to Dagger from providers of a crash helper and a
 * cross-fade animator. Each get resolves both providers, crash helper first, and constructs a new
 * renderer through newInstance. The factory stores only the providers.
 */
package com.evtetec.wdpro.ma.support.assets.view.renderer;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.core.graphics.MACrossFadeAnimator;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MADefaultLottieAssetRenderer_Factory implements Factory<MADefaultLottieAssetRenderer> {
  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<MACrossFadeAnimator> crossFadeAnimatorProvider;

  @Override
  public MADefaultLottieAssetRenderer get() {
    return newInstance(crashHelperProvider.get(), crossFadeAnimatorProvider.get());
  }

  public MADefaultLottieAssetRenderer_Factory(Provider<CrashHelper> crashHelperProvider,
      Provider<MACrossFadeAnimator> crossFadeAnimatorProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.crossFadeAnimatorProvider = crossFadeAnimatorProvider;
  }

  /**
   * create and the constructor are interchangeable; both just keep the two providers without
   * calling them.
   */
  public static MADefaultLottieAssetRenderer_Factory create(
      Provider<CrashHelper> crashHelperProvider,
      Provider<MACrossFadeAnimator> crossFadeAnimatorProvider) {
    return new MADefaultLottieAssetRenderer_Factory(crashHelperProvider, crossFadeAnimatorProvider);
  }

  /**
   * Builds a renderer directly from already resolved dependencies, skipping the providers.
   */
  public static MADefaultLottieAssetRenderer newInstance(CrashHelper crashHelper,
      MACrossFadeAnimator crossFadeAnimator) {
    return new MADefaultLottieAssetRenderer(crashHelper, crossFadeAnimator);
  }
}
