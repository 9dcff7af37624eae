/*
 * Supplies ReachabilityMonitor objects to Dagger by resolving four providers (context, bus,
 * CommonsEnvironment and ReachabilityUrlProvider) and passing their values to
 * CommonsModule.provideReachabilityMonitor. get() delegates to provideInstance, which reads every
 * provider at call time. The proxy method then checks the module's return value before handing it
 * back. create() wraps the four providers in a new factory.
 */
package com.evtetec.wdpro.commons.di;

import android.content.Context;

import com.evtetec.wdpro.commons.CommonsEnvironment;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.monitor.ReachabilityUrlProvider;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsModule_ProvideReachabilityMonitorFactory implements Factory<ReachabilityMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<Bus> busProvider;

  private final Provider<CommonsEnvironment> commonsEnvironmentProvider;

  private final Provider<ReachabilityUrlProvider> reachabilityUrlProvider;

  public CommonsModule_ProvideReachabilityMonitorFactory(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CommonsEnvironment> commonsEnvironmentProvider,
      Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.commonsEnvironmentProvider = commonsEnvironmentProvider;
    this.reachabilityUrlProvider = reachabilityUrlProvider;
  }

  @Override
  public ReachabilityMonitor get() {
    // The argument order here must match provideInstance: context, bus, environment, then URL
    // provider.
    return provideInstance(contextProvider, busProvider, commonsEnvironmentProvider, reachabilityUrlProvider);
  }

  public static ReachabilityMonitor provideInstance(Provider<Context> contextProvider,
      Provider<Bus> busProvider, Provider<CommonsEnvironment> commonsEnvironmentProvider,
      Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    // Each provider's get() runs once per call, so any unscoped binding among them yields fresh
    // objects for every monitor built.
    return proxyProvideReachabilityMonitor(contextProvider.get(), busProvider.get(), commonsEnvironmentProvider.get(), reachabilityUrlProvider.get());
  }

  public static CommonsModule_ProvideReachabilityMonitorFactory create(
      Provider<Context> contextProvider, Provider<Bus> busProvider,
      Provider<CommonsEnvironment> commonsEnvironmentProvider,
      Provider<ReachabilityUrlProvider> reachabilityUrlProvider) {
    return new CommonsModule_ProvideReachabilityMonitorFactory(contextProvider, busProvider, commonsEnvironmentProvider, reachabilityUrlProvider);
  }

  public static ReachabilityMonitor proxyProvideReachabilityMonitor(Context ctx, Bus bus,
      CommonsEnvironment environment, ReachabilityUrlProvider reachabilityUrlProvider1) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so callers never receive null.
    return Preconditions.checkNotNull(CommonsModule.provideReachabilityMonitor(ctx, bus, environment, reachabilityUrlProvider1), "Cannot return null from a non-@Nullable @Provides method");
  }
}
