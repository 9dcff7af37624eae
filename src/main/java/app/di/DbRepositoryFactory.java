/*
 * Turns the DatabaseManager into a DatabaseSyncManager via AppModule.provideFinderDb, resolving
 * the manager on every get() and returning the module's non-null result. Nothing is cached, so
 * repeated calls invoke the module again.
 */
package app.di;

import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbRepositoryFactory implements Factory<DatabaseSyncManager> {
  private final AppModule module;

  private final Provider<DatabaseManager> dbManagerProvider;

  public DbRepositoryFactory(AppModule module,
      Provider<DatabaseManager> dbManagerProvider) {
    this.module = module;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DbRepositoryFactory create(AppModule module,
      Provider<DatabaseManager> dbManagerProvider) {
    return new DbRepositoryFactory(module, dbManagerProvider);
  }

  public static DatabaseSyncManager provideDbRepository(AppModule instance,
      DatabaseManager dbManager) {
    // A null DatabaseSyncManager throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFinderDb(dbManager));
  }

  @Override
  public DatabaseSyncManager get() {
    return provideDbRepository(module, dbManagerProvider.get());
  }
}
