/*
 * Supplies RenewStatusStrategy instances to Dagger from a single Context provider. get goes
 * through the static provideInstance, which reads the provider and calls the constructor, and
 * create wraps a provider in a new factory.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenewStatusStrategy_Factory implements Factory<RenewStatusStrategy> {
  private final Provider<Context> contextProvider;

  public RenewStatusStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RenewStatusStrategy get() {
    // A fresh strategy is built on every call; this factory caches nothing.
    return provideInstance(contextProvider);
  }

  public static RenewStatusStrategy provideInstance(Provider<Context> contextProvider) {
    return new RenewStatusStrategy(contextProvider.get());
  }

  public static RenewStatusStrategy_Factory create(Provider<Context> contextProvider) {
    return new RenewStatusStrategy_Factory(contextProvider);
  }
}
