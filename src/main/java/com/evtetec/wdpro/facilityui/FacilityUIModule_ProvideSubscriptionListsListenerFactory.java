/*
 * Supplies the SubscriptionListsListener by calling provideSubscriptionListsListener on the stored
 * module; no other dependency is resolved, and get() calls the module again each time.
 */
package com.evtetec.wdpro.facilityui;

import com.evtetec.wdpro.ref_unify_messaging.listener.SubscriptionListsListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacilityUIModule_ProvideSubscriptionListsListenerFactory implements Factory<SubscriptionListsListener> {
  private final FacilityUIModule module;

  public FacilityUIModule_ProvideSubscriptionListsListenerFactory(FacilityUIModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionListsListener get() {
    return provideInstance(module);
  }

  public static SubscriptionListsListener provideInstance(FacilityUIModule module) {
    return proxyProvideSubscriptionListsListener(module);
  }

  public static FacilityUIModule_ProvideSubscriptionListsListenerFactory create(
      FacilityUIModule module) {
    return new FacilityUIModule_ProvideSubscriptionListsListenerFactory(module);
  }

  /**
   * The module call takes no arguments. A null result makes checkNotNull throw a
   * NullPointerException with the given message rather than return null.
   */
  public static SubscriptionListsListener proxyProvideSubscriptionListsListener(
      FacilityUIModule instance) {
    return Preconditions.checkNotNull(instance.provideSubscriptionListsListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
