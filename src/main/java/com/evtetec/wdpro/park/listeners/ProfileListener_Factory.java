/*
 * Builds ProfileListener objects for Dagger from three providers kept since construction: a
 * StickyEventBus, a BrazeHelper and a set of SubscriptionListsListener. The factory is made
 * through create, and each get call reads every provider anew and hands the three values, in that
 * order, to the ProfileListener constructor.
 */
package com.evtetec.wdpro.park.listeners;

import com.evtetec.wdpro.park.braze.BrazeHelper;
import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ProfileListener_Factory implements Factory<ProfileListener> {
  private final Provider<StickyEventBus> busProvider;

  private final Provider<BrazeHelper> brazeHelperProvider;

  private final Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider;

  public ProfileListener_Factory(Provider<StickyEventBus> busProvider,
      Provider<BrazeHelper> brazeHelperProvider,
      Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider) {
    this.busProvider = busProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.subscriptionListsListenersProvider = subscriptionListsListenersProvider;
  }

  /**
   * Delegates to provideInstance, so every call constructs a new ProfileListener; whether its
   * dependencies are shared depends on how each provider is scoped.
   */
  @Override
  public ProfileListener get() {
    return provideInstance(busProvider, brazeHelperProvider, subscriptionListsListenersProvider);
  }

  /**
   * Static, so an instance can be built from providers without first creating a factory object.
   */
  public static ProfileListener provideInstance(Provider<StickyEventBus> busProvider,
      Provider<BrazeHelper> brazeHelperProvider,
      Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider) {
    return new ProfileListener(busProvider.get(), brazeHelperProvider.get(), subscriptionListsListenersProvider.get());
  }

  public static ProfileListener_Factory create(Provider<StickyEventBus> busProvider,
      Provider<BrazeHelper> brazeHelperProvider,
      Provider<Set<SubscriptionListsListener>> subscriptionListsListenersProvider) {
    return new ProfileListener_Factory(busProvider, brazeHelperProvider, subscriptionListsListenersProvider);
  }
}
