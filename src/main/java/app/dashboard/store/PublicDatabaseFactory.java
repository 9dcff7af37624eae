/*
 * Dagger factory that builds a PublicDocumentStore around a DatabaseSyncManager taken from an
 * injected provider. get resolves the provider afresh and constructs a new store on every call.
 */
package app.dashboard.store;

import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicDatabaseFactory implements Factory<PublicDocumentStore> {
  private final Provider<DatabaseSyncManager> publicDatabaseProvider;

  public PublicDatabaseFactory(Provider<DatabaseSyncManager> publicDatabaseProvider) {
    this.publicDatabaseProvider = publicDatabaseProvider;
  }

  public static PublicDatabaseFactory create(Provider<DatabaseSyncManager> publicDatabaseProvider) {
    return new PublicDatabaseFactory(publicDatabaseProvider);
  }

  /**
   * Builds straight from a manager the caller already holds, without going through a provider.
   */
  public static PublicDocumentStore newInstance(DatabaseSyncManager databaseSyncManager) {
    return new PublicDocumentStore(databaseSyncManager);
  }

  @Override
  public PublicDocumentStore get() {
    return newInstance(publicDatabaseProvider.get());
  }
}
