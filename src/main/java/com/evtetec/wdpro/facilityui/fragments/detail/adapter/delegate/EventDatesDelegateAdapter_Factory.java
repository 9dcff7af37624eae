/*
 * Implements the dependency-injection Factory for EventDatesDelegateAdapter. get() forwards to the
 * static provideInstance, which reads a Context and a Time from the two providers and constructs a
 * new adapter. Every get() therefore returns a separate instance. The static create() wraps a pair
 * of providers in a new factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDatesDelegateAdapter_Factory
    implements Factory<EventDatesDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  public EventDatesDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public EventDatesDelegateAdapter get() {
    return provideInstance(contextProvider, timeProvider);
  }

  public static EventDatesDelegateAdapter provideInstance(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    // Both providers are queried again on each call.
    return new EventDatesDelegateAdapter(contextProvider.get(), timeProvider.get());
  }

  public static EventDatesDelegateAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Time> timeProvider) {
    // No provider is called here, only when get() runs.
    return new EventDatesDelegateAdapter_Factory(contextProvider, timeProvider);
  }
}
