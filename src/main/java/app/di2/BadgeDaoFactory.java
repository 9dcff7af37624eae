package app.di2;

import com.evtetec.wdpro.support.badging.BadgeCounterDatabase;

import javax.inject.Provider;

import app.badging.BadgeCounterDao;
import c30.e_2;
import c30.i_2;

/**
 * get() resolves the database from its Provider on every call and asks the module for a DAO each
 * time, so any reuse depends on the Provider passed in.
 */
public final class BadgeDaoFactory implements e_2<BadgeCounterDao> {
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
    return i_2.e(module.provideBadgeDao(badgeCounterDatabase));
  }

  @Override
  public BadgeCounterDao get() {
    return provideInstance(module, badgeCounterDatabaseProvider.get());
  }
}
