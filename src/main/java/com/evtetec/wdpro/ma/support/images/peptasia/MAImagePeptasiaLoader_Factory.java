/*
 * Builds MAImagePeptasiaLoader instances from a CrashHelper, a default color and a factory for
 * font crop strategies. get resolves the three providers in constructor order and passes the
 * results to newInstance. No instance is kept between calls.
 */
package com.evtetec.wdpro.ma.support.images.peptasia;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MAImagePeptasiaLoader_Factory implements Factory<MAImagePeptasiaLoader> {
  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * The provider yields a boxed Integer but newInstance takes a primitive int, so get unboxes it
   * and a null from this provider would throw a NullPointerException.
   */
  private final Provider<Integer> defaultColorProvider;

  private final Provider<MAFontDrawableCropStrategyFactory> fontCropStrategyFactoryProvider;

  public MAImagePeptasiaLoader_Factory(Provider<CrashHelper> crashHelperProvider,
      Provider<Integer> defaultColorProvider,
      Provider<MAFontDrawableCropStrategyFactory> fontCropStrategyFactoryProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.defaultColorProvider = defaultColorProvider;
    this.fontCropStrategyFactoryProvider = fontCropStrategyFactoryProvider;
  }

  @Override
  public MAImagePeptasiaLoader get() {
    // Each call resolves all three providers, so a new loader is built every time unless the
    // component itself scopes this binding.
    return newInstance(crashHelperProvider.get(), defaultColorProvider.get(), fontCropStrategyFactoryProvider.get());
  }

  public static MAImagePeptasiaLoader_Factory create(Provider<CrashHelper> crashHelperProvider,
      Provider<Integer> defaultColorProvider,
      Provider<MAFontDrawableCropStrategyFactory> fontCropStrategyFactoryProvider) {
    return new MAImagePeptasiaLoader_Factory(crashHelperProvider, defaultColorProvider, fontCropStrategyFactoryProvider);
  }

  public static MAImagePeptasiaLoader newInstance(CrashHelper crashHelper, int defaultColor,
      MAFontDrawableCropStrategyFactory fontCropStrategyFactory) {
    return new MAImagePeptasiaLoader(crashHelper, defaultColor, fontCropStrategyFactory);
  }
}
