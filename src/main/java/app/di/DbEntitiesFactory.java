/*
 * Gives Dagger a factory whose get resolves the DatabaseManager provider on each call and passes
 * the manager to the static provide. provide returns the module's LinkToAccountSource, or throws a
 * NullPointerException if that value is null.
 */
package app.di;

import app.facility.data.LinkToAccountSource;
import app.sync.DatabaseManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the LinkToAccountSource from the DatabaseManager through
 * TeldeRiaModule2.provideLinkToAccountSource.
 */
public final class DbEntitiesFactory implements Factory<LinkToAccountSource> {
  private final TeldeRiaModule2 module;

  private final Provider<DatabaseManager> dbManagerProvider;

  public DbEntitiesFactory(TeldeRiaModule2 module,
      Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DbEntitiesFactory create(TeldeRiaModule2 module,
      Provider<DatabaseManager> dbManagerProvider) {
    return new DbEntitiesFactory(module, dbManagerProvider);
  }

  /**
   * Callers that already hold a DatabaseManager can call this directly and skip the provider
   * lookup.
   */
  public static LinkToAccountSource provide(TeldeRiaModule2 module,
      DatabaseManager dbManager) {
    return Preconditions.checkNotNullFromProvides(module.provideLinkToAccountSource(dbManager));
  }

  @Override
  public LinkToAccountSource get() {
    return provide(module, dbManagerProvider.get());
  }
}
