/*
 * Supplies a GooglePlayServicesChecker by calling HKDLModule.provideGooglePlayServicesChecker with
 * no arguments. get() routes through provideInstance to the proxy method, and the static pair lets
 * callers that hold only a module skip building a factory. No result is stored, so each get()
 * calls the module again.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.park.util.GooglePlayServicesChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HKDLModule_ProvideGooglePlayServicesCheckerFactory
    implements Factory<GooglePlayServicesChecker> {
  private final HKDLModule module;

  public HKDLModule_ProvideGooglePlayServicesCheckerFactory(HKDLModule module) {
    this.module = module;
  }

  @Override
  public GooglePlayServicesChecker get() {
    return provideInstance(module);
  }

  public static GooglePlayServicesChecker provideInstance(HKDLModule module) {
    return proxyProvideGooglePlayServicesChecker(module);
  }

  public static HKDLModule_ProvideGooglePlayServicesCheckerFactory create(HKDLModule module) {
    return new HKDLModule_ProvideGooglePlayServicesCheckerFactory(module);
  }

  public static GooglePlayServicesChecker proxyProvideGooglePlayServicesChecker(
      HKDLModule instance) {
    // A null checker fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideGooglePlayServicesChecker(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
