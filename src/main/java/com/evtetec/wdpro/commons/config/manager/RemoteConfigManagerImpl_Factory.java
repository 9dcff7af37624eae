/*
 * Supplies RemoteConfigManagerImpl objects to Dagger from providers of the API client and
 * Vendomatic. get() delegates to provideInstance, which calls get() on both providers each time
 * and passes the values to the @Inject constructor. The factory holds no instance, so every call
 * yields a new manager. create() is the static entry point that wraps the two providers.
 */
package com.evtetec.wdpro.commons.config.manager;

import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.config.api.RemoteConfigApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigManagerImpl_Factory implements Factory<RemoteConfigManagerImpl> {
  private final Provider<RemoteConfigApiClient> apiClientProvider;

  private final Provider<Vendomatic> vendomaticProvider;

  public RemoteConfigManagerImpl_Factory(Provider<RemoteConfigApiClient> apiClientProvider,
      Provider<Vendomatic> vendomaticProvider) {
    this.apiClientProvider = apiClientProvider;
    this.vendomaticProvider = vendomaticProvider;
  }

  @Override
  public RemoteConfigManagerImpl get() {
    return provideInstance(apiClientProvider, vendomaticProvider);
  }

  public static RemoteConfigManagerImpl provideInstance(
      Provider<RemoteConfigApiClient> apiClientProvider, Provider<Vendomatic> vendomaticProvider) {
    return new RemoteConfigManagerImpl(apiClientProvider.get(), vendomaticProvider.get());
  }

  public static RemoteConfigManagerImpl_Factory create(
      Provider<RemoteConfigApiClient> apiClientProvider, Provider<Vendomatic> vendomaticProvider) {
    return new RemoteConfigManagerImpl_Factory(apiClientProvider, vendomaticProvider);
  }
}
