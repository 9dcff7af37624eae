/*
 * Provides BadgeCounterDao through Dagger's Factory. get pulls the database from its provider and
 * passes it to SupportModule.provideBadgeCounterDao, and proxyProvideBadgeCounterDao throws if
 * that returns null. Each get asks the provider and the module again, because the factory caches
 * nothing.
 */
package com.evtetec.wdpro.support;

import app.badging.BadgeCounterDao;
import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideBadgeCounterDaoFactory implements Factory<BadgeCounterDao> {
  private final SupportModule module;

  private final Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider;

  public SupportModule_ProvideBadgeCounterDaoFactory(SupportModule module,
      Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
    this.module = module;
    this.badgeCounterDatabaseProvider = badgeCounterDatabaseProvider;
  }

  @Override
  public BadgeCounterDao get() {
    return provideInstance(module, badgeCounterDatabaseProvider);
  }

  public static BadgeCounterDao provideInstance(SupportModule module,
      Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
    // The database is resolved here, at each get, not when the factory is created.
    return proxyProvideBadgeCounterDao(module, badgeCounterDatabaseProvider.get());
  }

  public static SupportModule_ProvideBadgeCounterDaoFactory create(SupportModule module,
      Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
    return new SupportModule_ProvideBadgeCounterDaoFactory(module, badgeCounterDatabaseProvider);
  }

  public static BadgeCounterDao proxyProvideBadgeCounterDao(SupportModule instance,
      BadgeCounterDatabase db) {
    // Preconditions.checkNotNull throws NullPointerException with the quoted message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideBadgeCounterDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
