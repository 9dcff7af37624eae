/*
 * Builds a key store manager from an Android Context supplied by a provider.
 */
package com.evtetec.wdpro.locationservices.location_regions.security;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyStoreManagerImpl_Factory implements Factory<KeyStoreManagerImpl> {
  private final Provider<Context> contextProvider;

  private KeyStoreManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStoreManagerImpl get() {
    // The context is fetched only when get runs, so each call builds a new manager around whatever
    // context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static KeyStoreManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new KeyStoreManagerImpl_Factory(contextProvider);
  }

  public static KeyStoreManagerImpl newInstance(Context context) {
    return new KeyStoreManagerImpl(context);
  }
}
