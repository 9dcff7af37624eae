/*
 * Supplies DynamicHostConfigurator instances to dependency injection, building one from four
 * providers on each get() call.
 */
package com.evtetec.wdpro.hkdl.settings;

import android.content.Context;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicHostConfigurator_Factory implements Factory<DynamicHostConfigurator> {
  private final Provider<StickyEventBus> eventBusProvider;

  private final Provider<HttpApiClient> httpApiClientProvider;

  private final Provider<HKDLEnvironmentWrapper> environmentWrapperProvider;

  private final Provider<Context> contextProvider;

  public DynamicHostConfigurator_Factory(
      Provider<StickyEventBus> eventBusProvider,
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert environmentWrapperProvider != null;
    this.environmentWrapperProvider = environmentWrapperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicHostConfigurator get() {
    // Asks every provider afresh, so each get() returns a new configurator; whether its
    // dependencies are shared depends on the providers' own scoping.
    return new DynamicHostConfigurator(
        eventBusProvider.get(), httpApiClientProvider.get(), environmentWrapperProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers need not construct the factory
   * themselves.
   */
  public static Factory<DynamicHostConfigurator> create(Provider<StickyEventBus> eventBusProvider,
      Provider<HttpApiClient> httpApiClientProvider,
      Provider<HKDLEnvironmentWrapper> environmentWrapperProvider,
      Provider<Context> contextProvider) {
    return new DynamicHostConfigurator_Factory(eventBusProvider, httpApiClientProvider, environmentWrapperProvider, contextProvider);
  }
}
