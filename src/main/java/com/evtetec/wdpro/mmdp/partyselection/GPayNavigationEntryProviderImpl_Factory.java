/*
 * Builds GPayNavigationEntryProviderImpl objects. get() takes a Context from the stored provider
 * and passes it to newInstance, which calls the constructor; create() only stores the provider, so
 * no Context is resolved before the first get().
 */
package com.evtetec.wdpro.mmdp.partyselection;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPayNavigationEntryProviderImpl_Factory implements Factory<GPayNavigationEntryProviderImpl> {
  private final Provider<Context> contextProvider;

  public GPayNavigationEntryProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GPayNavigationEntryProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GPayNavigationEntryProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new GPayNavigationEntryProviderImpl_Factory(contextProvider);
  }

  public static GPayNavigationEntryProviderImpl newInstance(Context context) {
    return new GPayNavigationEntryProviderImpl(context);
  }
}
