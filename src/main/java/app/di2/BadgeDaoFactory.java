/*
 * Factory for BadgeCounterDao. get() asks its database provider for a BadgeCounterDatabase, then
 * provideInstance hands it to AppModule.provideBadgeDao, and checkNotNullFromProvides turns a null
 * result into a NullPointerException.
 */
package app.di2;

import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Provider;

import app.badging.BadgeCounterDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgeDaoFactory implements Factory<BadgeCounterDao> {
  private final AppModule module;

  private final Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider;

  public BadgeDaoFactory(AppModule module,
      Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
    this.module = module;
    this.badgeCounterDatabaseProvider = badgeCounterDatabaseProvider;
  }

  public static BadgeDaoFactory create(AppModule module,
      Provider<BadgeCounterDatabase> badgeCounterDatabaseProvider) {
    return new BadgeDaoFactory(module, badgeCounterDatabaseProvider);
  }

  public static BadgeCounterDao provideInstance(AppModule module,
      BadgeCounterDatabase badgeCounterDatabase) {
    return Preconditions.checkNotNullFromProvides(module.provideBadgeDao(badgeCounterDatabase));
  }

  /**
   * The database provider is resolved on every call. If that provider does not cache, each DAO
   * comes from a different database object.
   */
  @Override
  public BadgeCounterDao get() {
    return provideInstance(module, badgeCounterDatabaseProvider.get());
  }
}
