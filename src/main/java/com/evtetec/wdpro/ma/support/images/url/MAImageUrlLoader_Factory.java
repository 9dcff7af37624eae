/*
 * Builds MAImageUrlLoader objects for Dagger, each wired to an MADrawableFactoryProvider taken
 * from the stored provider at build time.
 */
package com.evtetec.wdpro.ma.support.images.url;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.images.drawable.spec.factory.MADrawableFactoryProvider;

import javax.inject.Provider;

public final class MAImageUrlLoader_Factory implements Factory<MAImageUrlLoader> {
  private final Provider<MADrawableFactoryProvider> drawableFactoryProvider;

  public MAImageUrlLoader_Factory(Provider<MADrawableFactoryProvider> drawableFactoryProvider) {
    this.drawableFactoryProvider = drawableFactoryProvider;
  }

  @Override
  public MAImageUrlLoader get() {
    // The dependency is fetched again on each get(), so the scoping of MADrawableFactoryProvider
    // decides whether loaders share one instance.
    return newInstance(drawableFactoryProvider.get());
  }

  public static MAImageUrlLoader_Factory create(
      Provider<MADrawableFactoryProvider> drawableFactoryProvider) {
    return new MAImageUrlLoader_Factory(drawableFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependency, skipping the provider.
   */
  public static MAImageUrlLoader newInstance(MADrawableFactoryProvider drawableFactoryProvider) {
    return new MAImageUrlLoader(drawableFactoryProvider);
  }
}
