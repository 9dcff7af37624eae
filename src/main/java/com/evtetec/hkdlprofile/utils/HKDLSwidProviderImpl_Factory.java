/*
 * Dagger Factory for HKDLSwidProviderImpl. get() takes an AuthenticationManager from the held
 * provider and passes it to newInstance, which calls the injecting constructor, so each get()
 * builds a new instance. create wraps a provider in a factory, and newInstance can also be called
 * directly with an existing manager.
 */
package com.evtetec.hkdlprofile.utils;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import javax.inject.Provider;

public final class HKDLSwidProviderImpl_Factory implements Factory<HKDLSwidProviderImpl> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public HKDLSwidProviderImpl_Factory(Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public HKDLSwidProviderImpl get() {
    return newInstance(authenticationManagerProvider.get());
  }

  public static HKDLSwidProviderImpl_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new HKDLSwidProviderImpl_Factory(authenticationManagerProvider);
  }

  public static HKDLSwidProviderImpl newInstance(AuthenticationManager authenticationManager) {
    return new HKDLSwidProviderImpl(authenticationManager);
  }
}
