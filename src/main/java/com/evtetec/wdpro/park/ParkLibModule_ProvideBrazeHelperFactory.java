/*
 * Supplies a BrazeHelper by resolving the Braze environment and the context and handing both to
 * the module's provideBrazeHelper, rejecting a null result.
 */
package com.evtetec.wdpro.park;

import android.content.Context;

import com.evtetec.wdpro.park.braze.BrazeEnvironment;
import com.evtetec.wdpro.park.braze.BrazeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkLibModule_ProvideBrazeHelperFactory implements Factory<BrazeHelper> {
  private final ParkLibModule module;

  private final Provider<BrazeEnvironment> environmentProvider;

  private final Provider<Context> contextProvider;

  public ParkLibModule_ProvideBrazeHelperFactory(ParkLibModule module,
      Provider<BrazeEnvironment> environmentProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeHelper get() {
    return provideInstance(module, environmentProvider, contextProvider);
  }

  public static BrazeHelper provideInstance(ParkLibModule module,
      Provider<BrazeEnvironment> environmentProvider, Provider<Context> contextProvider) {
    // Java evaluates arguments left to right, so the environment is resolved before the context,
    // and both are fetched again on each call.
    return proxyProvideBrazeHelper(module, environmentProvider.get(), contextProvider.get());
  }

  public static ParkLibModule_ProvideBrazeHelperFactory create(ParkLibModule module,
      Provider<BrazeEnvironment> environmentProvider, Provider<Context> contextProvider) {
    return new ParkLibModule_ProvideBrazeHelperFactory(module, environmentProvider, contextProvider);
  }

  public static BrazeHelper proxyProvideBrazeHelper(ParkLibModule instance,
      BrazeEnvironment environment, Context context) {
    // A null from the module method becomes a NullPointerException with this message, so a
    // successful return is never null.
    return Preconditions.checkNotNull(instance.provideBrazeHelper(environment, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
