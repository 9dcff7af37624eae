/*
 * Dagger factory for BadgeCounterRepositoryImpl, which takes both the BadgeCounterDatabase and a
 * BadgeCounterDao. create only wraps the two providers. get fetches a value from each provider on
 * every call and passes them through newInstance to the constructor, so each call yields a new
 * repository.
 */
package app.badging;

import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BadgeCounterRepositoryFactory implements Factory<BadgeCounterRepositoryImpl> {
  private final Provider<BadgeCounterDatabase> databaseProvider;

  private final Provider<BadgeCounterDao> badgeCounterDaoProvider;

  public BadgeCounterRepositoryFactory(Provider<BadgeCounterDatabase> databaseProvider,
      Provider<BadgeCounterDao> badgeCounterDaoProvider) {
    this.databaseProvider = databaseProvider;
    this.badgeCounterDaoProvider = badgeCounterDaoProvider;
  }

  public static BadgeCounterRepositoryFactory create(
      Provider<BadgeCounterDatabase> databaseProvider,
      Provider<BadgeCounterDao> badgeCounterDaoProvider) {
    return new BadgeCounterRepositoryFactory(databaseProvider, badgeCounterDaoProvider);
  }

  public static BadgeCounterRepositoryImpl newInstance(BadgeCounterDatabase database,
      BadgeCounterDao badgeCounterDao) {
    return new BadgeCounterRepositoryImpl(database, badgeCounterDao);
  }

  @Override
  public BadgeCounterRepositoryImpl get() {
    // The database comes first and the DAO second, matching the constructor.
    return newInstance(databaseProvider.get(), badgeCounterDaoProvider.get());
  }
}
