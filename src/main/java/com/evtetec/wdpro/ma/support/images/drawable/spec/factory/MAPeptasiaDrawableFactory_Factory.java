/*
 * Creates MAPeptasiaDrawableFactory objects that need an Android Context and fetches that context
 * from its provider on every get.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAPeptasiaDrawableFactory_Factory implements Factory<MAPeptasiaDrawableFactory> {
  private final Provider<Context> contextProvider;

  public MAPeptasiaDrawableFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MAPeptasiaDrawableFactory get() {
    return newInstance(contextProvider.get());
  }

  public static MAPeptasiaDrawableFactory_Factory create(Provider<Context> contextProvider) {
    return new MAPeptasiaDrawableFactory_Factory(contextProvider);
  }

  /**
   * newInstance lets callers outside the graph build the factory directly from any Context they
   * already hold.
   */
  public static MAPeptasiaDrawableFactory newInstance(Context context) {
    return new MAPeptasiaDrawableFactory(context);
  }
}
