/*
 * Dagger factory for UserDataStorage that holds the module and a Context provider. Each get() asks
 * the provider for a Context and passes it to the module's provideUserDataStorage method.
 */
package com.evtetec.hkdlprofile.di;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideUserDataStorageFactory implements Factory<UserDataStorage> {
  private final HKDLProfileUIModule module;

  private final Provider<Context> contextProvider;

  public HKDLProfileUIModule_ProvideUserDataStorageFactory(HKDLProfileUIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStorage get() {
    return provideInstance(module, contextProvider);
  }

  public static UserDataStorage provideInstance(HKDLProfileUIModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched on every call, not at construction, so each result is built with
    // whatever the Context provider returns at that moment. A null storage result fails in the
    // proxy's null check.
    return proxyProvideUserDataStorage(module, contextProvider.get());
  }

  public static HKDLProfileUIModule_ProvideUserDataStorageFactory create(
      HKDLProfileUIModule module, Provider<Context> contextProvider) {
    return new HKDLProfileUIModule_ProvideUserDataStorageFactory(module, contextProvider);
  }

  public static UserDataStorage proxyProvideUserDataStorage(HKDLProfileUIModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideUserDataStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
