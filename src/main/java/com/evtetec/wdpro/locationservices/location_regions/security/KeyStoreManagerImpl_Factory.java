package com.evtetec.wdpro.locationservices.location_regions.security;

import android.content.Context;

import cc0.e_2;
import cc0.j_2;

public final class KeyStoreManagerImpl_Factory implements e_2<KeyStoreManagerImpl> {
  private final j_2<Context> contextProvider;

  private KeyStoreManagerImpl_Factory(j_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyStoreManagerImpl get() {
    // The context is fetched on each get() and never stored here, so each manager gets whatever
    // context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static KeyStoreManagerImpl_Factory create(j_2<Context> contextProvider) {
    // Each call makes a new factory, unlike the factories without dependencies, which share one
    // instance.
    return new KeyStoreManagerImpl_Factory(contextProvider);
  }

  public static KeyStoreManagerImpl newInstance(Context context) {
    return new KeyStoreManagerImpl(context);
  }
}
