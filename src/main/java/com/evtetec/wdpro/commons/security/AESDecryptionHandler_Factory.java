/*
 * Dagger Factory that builds a new AESDecryptionHandler from a Context on each get();
 * provideInstance does the work and create only wraps the provider.
 */
package com.evtetec.wdpro.commons.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AESDecryptionHandler_Factory implements Factory<AESDecryptionHandler> {
  private final Provider<Context> contextProvider;

  public AESDecryptionHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AESDecryptionHandler get() {
    return provideInstance(contextProvider);
  }

  public static AESDecryptionHandler provideInstance(Provider<Context> contextProvider) {
    // The Context is fetched per call, not when the factory is constructed.
    return new AESDecryptionHandler(contextProvider.get());
  }

  public static AESDecryptionHandler_Factory create(Provider<Context> contextProvider) {
    return new AESDecryptionHandler_Factory(contextProvider);
  }
}
