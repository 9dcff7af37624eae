/*
 * Supplies SubscriptionListsManager: get() takes a PublicSubscriptionListsManager from its
 * provider and has AppModule.provideTrackingStore turn it into the SubscriptionListsManager
 * binding.
 */
package app.di;

import javax.inject.Provider;

import app.syrovik.account.PublicSubscriptionListsManager;
import messaging.subscriptions.SubscriptionListsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStoreFactory implements Factory<SubscriptionListsManager> {
  private final AppModule module;

  private final Provider<PublicSubscriptionListsManager> managerProvider;

  public TokenStoreFactory(
      AppModule module, Provider<PublicSubscriptionListsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public SubscriptionListsManager get() {
    // The provider is read on each get() and nothing is stored, so every call reaches the module
    // again.
    return provideTrackingStore(module, managerProvider.get());
  }

  public static TokenStoreFactory create(
      AppModule module, Provider<PublicSubscriptionListsManager> managerProvider) {
    return new TokenStoreFactory(module, managerProvider);
  }

  public static SubscriptionListsManager provideTrackingStore(
      AppModule module, PublicSubscriptionListsManager manager) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTrackingStore(manager));
  }
}
