/*
 * Supplies AssetUrlHelperImpl instances to Dagger: get() pulls a Context from the provider and
 * passes it to newInstance, so every call builds a new helper rather than reusing one.
 */
package com.evtetec.wdpro.mmdp.data.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetUrlHelperImpl_Factory implements Factory<AssetUrlHelperImpl> {
  private final Provider<Context> contextProvider;

  public AssetUrlHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetUrlHelperImpl get() {
    // The Context is read from the provider at call time, not at construction, so the factory
    // holds no Context of its own.
    return newInstance(contextProvider.get());
  }

  public static AssetUrlHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new AssetUrlHelperImpl_Factory(contextProvider);
  }

  public static AssetUrlHelperImpl newInstance(Context context) {
    return new AssetUrlHelperImpl(context);
  }
}
