/*
 * Supplies ReservationOnlyStatusStrategy instances to Dagger from a single Context provider. get
 * delegates to the static provideInstance, which reads the provider on each call and passes the
 * Context to the constructor. create builds the factory from that provider.
 */
package com.evtetec.wdpro.facilityui.business;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationOnlyStatusStrategy_Factory implements Factory<ReservationOnlyStatusStrategy> {
  private final Provider<Context> contextProvider;

  public ReservationOnlyStatusStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReservationOnlyStatusStrategy get() {
    return provideInstance(contextProvider);
  }

  public static ReservationOnlyStatusStrategy provideInstance(Provider<Context> contextProvider) {
    // A new strategy is constructed each time, so callers never share an instance through this
    // factory.
    return new ReservationOnlyStatusStrategy(contextProvider.get());
  }

  public static ReservationOnlyStatusStrategy_Factory create(Provider<Context> contextProvider) {
    return new ReservationOnlyStatusStrategy_Factory(contextProvider);
  }
}
