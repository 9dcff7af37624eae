/*
 * Supplies a UserDataStorage to a Dagger graph by passing the Context from its provider to
 * HKDLProfileUiModule.provideUserDataStorage. get() delegates to provideInstance, which resolves
 * the Context on every call and hands it to proxyProvideUserDataStorage for the null-checked
 * module call. Nothing is cached in this class.
 */
package com.evtetec.wdpro.hkdl.di;

import android.content.Context;

import com.evtetec.wdpro.httpclient.authentication.UserDataStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HKDLProfileUiModule_ProvideUserDataStorageFactory implements Factory<UserDataStorage> {
  private final HKDLProfileUiModule module;

  private final Provider<Context> contextProvider;

  public HKDLProfileUiModule_ProvideUserDataStorageFactory(HKDLProfileUiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStorage get() {
    return provideInstance(module, contextProvider);
  }

  public static UserDataStorage provideInstance(HKDLProfileUiModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched fresh per call; a provider that throws stops construction before the
    // module is reached.
    return proxyProvideUserDataStorage(module, contextProvider.get());
  }

  public static HKDLProfileUiModule_ProvideUserDataStorageFactory create(HKDLProfileUiModule module,
      Provider<Context> contextProvider) {
    return new HKDLProfileUiModule_ProvideUserDataStorageFactory(module, contextProvider);
  }

  public static UserDataStorage proxyProvideUserDataStorage(HKDLProfileUiModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here rather than a null dependency.
    return Preconditions.checkNotNull(instance.provideUserDataStorage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
