/*
 * Supplies MAPaddingFactory objects for a Dagger graph. It keeps a Context provider and resolves
 * it on each get() call, passing the Context to the constructor through newInstance.
 */
package com.evtetec.wdpro.ma.view_commons.dimension;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAPaddingFactory_Factory implements Factory<MAPaddingFactory> {
  private final Provider<Context> contextProvider;

  public MAPaddingFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MAPaddingFactory get() {
    // The Context is fetched on every call, so whether padding factories share one Context depends
    // on that provider's scoping.
    return newInstance(contextProvider.get());
  }

  public static MAPaddingFactory_Factory create(Provider<Context> contextProvider) {
    return new MAPaddingFactory_Factory(contextProvider);
  }

  public static MAPaddingFactory newInstance(Context context) {
    return new MAPaddingFactory(context);
  }
}
