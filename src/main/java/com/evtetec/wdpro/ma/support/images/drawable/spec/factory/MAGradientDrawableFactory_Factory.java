/*
 * Creates MAGradientDrawableFactory objects tied to an Android Context and resolves the context
 * provider again on each get.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAGradientDrawableFactory_Factory implements Factory<MAGradientDrawableFactory> {
  private final Provider<Context> contextProvider;

  public MAGradientDrawableFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MAGradientDrawableFactory get() {
    return newInstance(contextProvider.get());
  }

  public static MAGradientDrawableFactory_Factory create(Provider<Context> contextProvider) {
    return new MAGradientDrawableFactory_Factory(contextProvider);
  }

  /**
   * The Context is passed through unchanged, so the factory gets whichever Context the graph
   * binds, with no choice made here.
   */
  public static MAGradientDrawableFactory newInstance(Context context) {
    return new MAGradientDrawableFactory(context);
  }
}
