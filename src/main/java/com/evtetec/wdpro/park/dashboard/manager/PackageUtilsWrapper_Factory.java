/*
 * Builds a PackageUtilsWrapper from a Context provider. The provider is stored at construction and
 * queried again on every get(), so each call yields a new wrapper around whatever Context the
 * provider then returns.
 */
package com.evtetec.wdpro.park.dashboard.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageUtilsWrapper_Factory implements Factory<PackageUtilsWrapper> {
  private final Provider<Context> contextProvider;

  public PackageUtilsWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageUtilsWrapper get() {
    return provideInstance(contextProvider);
  }

  public static PackageUtilsWrapper provideInstance(Provider<Context> contextProvider) {
    return new PackageUtilsWrapper(contextProvider.get());
  }

  public static PackageUtilsWrapper_Factory create(Provider<Context> contextProvider) {
    return new PackageUtilsWrapper_Factory(contextProvider);
  }
}
