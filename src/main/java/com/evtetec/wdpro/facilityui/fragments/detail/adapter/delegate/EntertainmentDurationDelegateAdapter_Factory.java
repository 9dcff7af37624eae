/*
 * Implements the dependency-injection Factory for EntertainmentDurationDelegateAdapter. get()
 * forwards to the static provideInstance, which reads a Context from the provider and returns a
 * new adapter. create() wraps a provider in a new factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentDurationDelegateAdapter_Factory
    implements Factory<EntertainmentDurationDelegateAdapter> {
  private final Provider<Context> contextProvider;

  public EntertainmentDurationDelegateAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EntertainmentDurationDelegateAdapter get() {
    return provideInstance(contextProvider);
  }

  public static EntertainmentDurationDelegateAdapter provideInstance(
      Provider<Context> contextProvider) {
    // The provider is read again on every call, and a fresh adapter is built each time.
    return new EntertainmentDurationDelegateAdapter(contextProvider.get());
  }

  public static EntertainmentDurationDelegateAdapter_Factory create(
      Provider<Context> contextProvider) {
    return new EntertainmentDurationDelegateAdapter_Factory(contextProvider);
  }
}
