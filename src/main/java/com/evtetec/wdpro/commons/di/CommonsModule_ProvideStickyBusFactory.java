/*
 * Supplies StickyEventBus by reading the Bus provider and passing the value to
 * CommonsModule.provideStickyBus, which casts it.
 */
package com.evtetec.wdpro.commons.di;

import com.squareup.otto.Bus;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsModule_ProvideStickyBusFactory implements Factory<StickyEventBus> {
  private final Provider<Bus> busProvider;

  public CommonsModule_ProvideStickyBusFactory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public StickyEventBus get() {
    return provideInstance(busProvider);
  }

  public static StickyEventBus provideInstance(Provider<Bus> busProvider) {
    // The cast inside provideStickyBus needs the Bus binding to be a StickyEventBus, as
    // CommonsModule.provideBus returns; any other Bus would throw a ClassCastException.
    return proxyProvideStickyBus(busProvider.get());
  }

  public static CommonsModule_ProvideStickyBusFactory create(Provider<Bus> busProvider) {
    return new CommonsModule_ProvideStickyBusFactory(busProvider);
  }

  public static StickyEventBus proxyProvideStickyBus(Bus bus) {
    // If the Bus provider yields null, the cast passes it through and this check throws a
    // NullPointerException.
    return Preconditions.checkNotNull(CommonsModule.provideStickyBus(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
