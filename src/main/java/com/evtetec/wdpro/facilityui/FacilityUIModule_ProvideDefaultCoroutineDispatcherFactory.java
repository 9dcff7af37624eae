/*
 * Hands out the default coroutine dispatcher by calling the module's provider method on every
 * get(), with the module instance as its only state. A null result is rejected with a
 * NullPointerException.
 */
package com.evtetec.wdpro.facilityui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final FacilityUIModule module;

  public FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory(FacilityUIModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideInstance(module);
  }

  public static CoroutineDispatcher provideInstance(FacilityUIModule module) {
    return proxyProvideDefaultCoroutineDispatcher(module);
  }

  public static FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory create(
      FacilityUIModule module) {
    return new FacilityUIModule_ProvideDefaultCoroutineDispatcherFactory(module);
  }

  public static CoroutineDispatcher proxyProvideDefaultCoroutineDispatcher(FacilityUIModule
      instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // method returns null. Nothing is cached here, so each call reaches the module again.
    return Preconditions.checkNotNull(instance.provideDefaultCoroutineDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
