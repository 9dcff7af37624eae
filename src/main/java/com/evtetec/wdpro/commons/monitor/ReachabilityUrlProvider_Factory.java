/*
 * Supplies ReachabilityUrlProvider instances as a Dagger Factory. It holds providers for an
 * optional secret config and the environment, and each get() pulls both to build a new object.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig;
import com.google.common.base.Optional;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReachabilityUrlProvider_Factory
    implements Factory<ReachabilityUrlProvider> {
  /**
   * Yields a Guava Optional, so the config may be absent; it is passed on unchanged.
   */
  private final Provider<Optional<ReachabilityUrlSecretConfig>> configProvider;

  private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

  public ReachabilityUrlProvider_Factory(
      Provider<Optional<ReachabilityUrlSecretConfig>> configProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    this.configProvider = configProvider;
    this.commonsEnvironmentProvider = commonsEnvironmentProvider;
  }

  @Override
  public ReachabilityUrlProvider get() {
    return provideInstance(configProvider, commonsEnvironmentProvider);
  }

  public static ReachabilityUrlProvider provideInstance(
      Provider<Optional<ReachabilityUrlSecretConfig>> configProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    // Both providers are queried on each call and a new instance is returned every time; nothing
    // is cached here.
    return new ReachabilityUrlProvider(configProvider.get(), commonsEnvironmentProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get().
   */
  public static ReachabilityUrlProvider_Factory create(
      Provider<Optional<ReachabilityUrlSecretConfig>> configProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    return new ReachabilityUrlProvider_Factory(configProvider, commonsEnvironmentProvider);
  }
}
