/*
 * Supplies the DatabaseSyncManager by passing the resolved DatabaseManager to AppModule's
 * provideFinderSemiPrivateDb. get() fetches the manager from its provider on each call. The static
 * provide method can also be called directly with a concrete manager, and it throws if the module
 * returns null.
 */
package app.di;

import app.sync.DatabaseManager;
import app.sync.DatabaseSyncManager;

import javax.inject.Provider;

/**
 * Builds the {@link DatabaseSyncManager} from the database manager.
 *
 * <p>Host module: {@link AppModule}</p>
 */
public final class DatabaseServiceFactory implements dagger.internal.Factory<DatabaseSyncManager> {

    private final AppModule module;
    private final Provider<DatabaseManager> dbManagerProvider;

    public DatabaseServiceFactory(AppModule module, Provider<DatabaseManager> dbManagerProvider) {
        this.module = module;
        this.dbManagerProvider = dbManagerProvider;
    }

    public static DatabaseServiceFactory create(AppModule module,
            Provider<DatabaseManager> dbManagerProvider) {
        return new DatabaseServiceFactory(module, dbManagerProvider);
    }

    @Override
    public DatabaseSyncManager get() {
        return provideDatabaseService(module, dbManagerProvider.get());
    }

    /**
     * Returns the {@link DatabaseSyncManager} supplied by the module.
     */
    public static DatabaseSyncManager provideDatabaseService(AppModule module,
            DatabaseManager dbManager) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so a null sync manager is never handed out.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFinderSemiPrivateDb(dbManager));
    }
}
