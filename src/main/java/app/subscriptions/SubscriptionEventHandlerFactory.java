/*
 * Builds a BrazeUserSyncListener from a Bus, a BrazeService and a set of SubscriptionListener
 * values. create wraps the three providers in a factory. Each get call asks every provider for a
 * value and hands the three to newInstance, which calls the listener constructor. Code that
 * already holds the three objects can call newInstance directly.
 */
package app.subscriptions;

import dagger.internal.Factory;

import com.squareup.otto.Bus;

import analytics3.BrazeService;

import java.util.Set;

import javax.inject.Provider;

import profile.subscriptions.SubscriptionListener;

public final class SubscriptionEventHandlerFactory implements Factory<BrazeUserSyncListener> {
  private final Provider<Bus> busProvider;

  private final Provider<BrazeService> brazeHelperProvider;

  private final Provider<Set<SubscriptionListener>> subscriptionListsListenersProvider;

  public SubscriptionEventHandlerFactory(Provider<Bus> busProvider,
      Provider<BrazeService> brazeHelperProvider,
      Provider<Set<SubscriptionListener>> subscriptionListsListenersProvider) {
    this.busProvider = busProvider;
    this.brazeHelperProvider = brazeHelperProvider;
    this.subscriptionListsListenersProvider = subscriptionListsListenersProvider;
  }

  public static SubscriptionEventHandlerFactory create(Provider<Bus> busProvider,
      Provider<BrazeService> brazeHelperProvider,
      Provider<Set<SubscriptionListener>> subscriptionListsListenersProvider) {
    return new SubscriptionEventHandlerFactory(busProvider, brazeHelperProvider, subscriptionListsListenersProvider);
  }

  public static BrazeUserSyncListener newInstance(Bus bus, BrazeService brazeHelper,
      Set<SubscriptionListener> subscriptionListsListeners) {
    return new BrazeUserSyncListener(bus, brazeHelper, subscriptionListsListeners);
  }

  @Override
  public BrazeUserSyncListener get() {
    // Every call constructs a new listener. Arguments are requested from the providers in the
    // order bus, brazeHelper, listener set, and a provider that throws stops the rest.
    return newInstance(busProvider.get(), brazeHelperProvider.get(), subscriptionListsListenersProvider.get());
  }
}
