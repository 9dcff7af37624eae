/*
 * Builds a MADrawableFactoryProvider from a CrashHelper and a map from Class keys to drawable
 * factories. get resolves both providers on every call and passes them to newInstance, which calls
 * the constructor. Nothing is cached in this class.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MADrawableFactoryProvider_Factory implements Factory<MADrawableFactoryProvider> {
  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * The map values use a wildcard type so that factories for different spec types can share one
   * map, and which keys are present depends on what the graph binds.
   */
  private final Provider<Map<Class<?>, MADrawableFactory<?>>> mapProvider;

  public MADrawableFactoryProvider_Factory(Provider<CrashHelper> crashHelperProvider,
      Provider<Map<Class<?>, MADrawableFactory<?>>> mapProvider) {
    this.crashHelperProvider = crashHelperProvider;
    this.mapProvider = mapProvider;
  }

  @Override
  public MADrawableFactoryProvider get() {
    return newInstance(crashHelperProvider.get(), mapProvider.get());
  }

  public static MADrawableFactoryProvider_Factory create(Provider<CrashHelper> crashHelperProvider,
      Provider<Map<Class<?>, MADrawableFactory<?>>> mapProvider) {
    return new MADrawableFactoryProvider_Factory(crashHelperProvider, mapProvider);
  }

  public static MADrawableFactoryProvider newInstance(CrashHelper crashHelper,
      Map<Class<?>, MADrawableFactory<?>> map) {
    return new MADrawableFactoryProvider(crashHelper, map);
  }
}
