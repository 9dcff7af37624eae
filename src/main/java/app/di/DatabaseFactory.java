/*
 * Dagger factory for VideoSource that hands a DatabaseManager to
 * DashboardModule.provideVideoSource.
 */
package app.di;

import app.facility.data.VideoSource;
import app.sync.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<VideoSource> {
    private final DashboardModule module;

    /**
     * Queried once per get(); the manager passed to the module is whichever instance this
     * Provider's scope gives.
     */
    private final Provider<DatabaseManager> dbManagerProvider;

    public DatabaseFactory(DashboardModule module, Provider<DatabaseManager> dbManagerProvider) {
        this.module = module;
        this.dbManagerProvider = dbManagerProvider;
    }

    public static DatabaseFactory create(DashboardModule module,
                                         Provider<DatabaseManager> dbManagerProvider) {
        return new DatabaseFactory(module, dbManagerProvider);
    }

    public static VideoSource provideDatabase(DashboardModule module, DatabaseManager dbManager) {
        // A null VideoSource from the module throws NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(module.provideVideoSource(dbManager));
    }

    @Override
    public VideoSource get() {
        // Builds a new result on every call; the factory keeps no state beyond its module and
        // Provider.
        return provideDatabase(module, dbManagerProvider.get());
    }
}
