/*
 * Supplies ReachabilityResolver instances to Dagger. get() reads an optional ReachabilityConfig
 * and a CommonsEnvironment from their providers and passes both to newInstance, which constructs
 * the resolver. create wraps the two providers, and newInstance lets callers build a resolver
 * directly from values.
 */
package com.evtetec.wdpro.commons.monitor;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.settings.ReachabilityConfig;
import com.google.common.base.Optional;

import javax.inject.Provider;

public final class ReachabilityUrlProviderFactory implements dagger.internal.Factory<ReachabilityResolver> {
  private final Provider<Optional<ReachabilityConfig>>
      configProvider;
  private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

  public ReachabilityUrlProviderFactory(
      Provider<Optional<ReachabilityConfig>> configProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    this.configProvider = configProvider;
    this.commonsEnvironmentProvider = commonsEnvironmentProvider;
  }

  public static ReachabilityUrlProviderFactory create(
      Provider<Optional<ReachabilityConfig>> configProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider) {
    return new ReachabilityUrlProviderFactory(configProvider, commonsEnvironmentProvider);
  }

  public static ReachabilityResolver newInstance(
      Optional<ReachabilityConfig> config, CommonsEnvironment commonsEnvironment) {
    return new ReachabilityResolver(config, commonsEnvironment);
  }

  @Override
  public ReachabilityResolver get() {
    // Both providers are queried on each call and a new resolver is built each time; an absent
    // Optional config is passed through as it is.
    return newInstance(configProvider.get(), commonsEnvironmentProvider.get());
  }
}
