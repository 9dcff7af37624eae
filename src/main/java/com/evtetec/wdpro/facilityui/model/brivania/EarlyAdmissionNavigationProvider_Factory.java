/*
 * Dagger Factory for EarlyAdmissionNavigationProvider that reads a Context from the supplied
 * Provider each time an instance is requested.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarlyAdmissionNavigationProvider_Factory implements Factory<EarlyAdmissionNavigationProvider> {
  private final Provider<Context> contextProvider;

  public EarlyAdmissionNavigationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EarlyAdmissionNavigationProvider get() {
    // Each get call builds a new provider rather than reusing one.
    return provideInstance(contextProvider);
  }

  public static EarlyAdmissionNavigationProvider provideInstance(Provider<Context> contextProvider) {
    return new EarlyAdmissionNavigationProvider(contextProvider.get());
  }

  /**
   * Static entry point Dagger uses to build this factory around the Context provider.
   */
  public static EarlyAdmissionNavigationProvider_Factory create(Provider<Context> contextProvider) {
    return new EarlyAdmissionNavigationProvider_Factory(contextProvider);
  }
}
