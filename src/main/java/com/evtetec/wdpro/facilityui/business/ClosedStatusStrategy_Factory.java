/*
 * Dagger factory for ClosedStatusStrategy. get() reads a Context and a Time from their providers
 * and passes them to the constructor, producing a new instance on every call, while create only
 * stores the providers.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedStatusStrategy_Factory implements Factory<ClosedStatusStrategy> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  public ClosedStatusStrategy_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ClosedStatusStrategy get() {
    return provideInstance(contextProvider, timeProvider);
  }

  /**
   * Resolves both providers on each call; nothing is cached between calls.
   */
  public static ClosedStatusStrategy provideInstance(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    return new ClosedStatusStrategy(contextProvider.get(), timeProvider.get());
  }

  public static ClosedStatusStrategy_Factory create(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    return new ClosedStatusStrategy_Factory(contextProvider, timeProvider);
  }
}
