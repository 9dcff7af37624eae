/*
 * Produces an AppInstanceIdProvider as a Dagger Factory by resolving a Context, passing it to
 * HKDLModule.provideAppInstanceIdProvider and rejecting a null result.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.park.analytics.AppInstanceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLModule_ProvideAppInstanceIdProviderFactory implements Factory<AppInstanceIdProvider> {
  private final HKDLModule module;

  private final Provider<Context> contextProvider;

  public HKDLModule_ProvideAppInstanceIdProviderFactory(HKDLModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInstanceIdProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static AppInstanceIdProvider provideInstance(HKDLModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched from its provider on each get(), and the module is invoked again each
    // time, unless a scope in the component wraps this factory.
    return proxyProvideAppInstanceIdProvider(module, contextProvider.get());
  }

  public static HKDLModule_ProvideAppInstanceIdProviderFactory create(HKDLModule module,
      Provider<Context> contextProvider) {
    return new HKDLModule_ProvideAppInstanceIdProviderFactory(module, contextProvider);
  }

  public static AppInstanceIdProvider proxyProvideAppInstanceIdProvider(HKDLModule instance,
      Context context) {
    // A null result from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppInstanceIdProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
