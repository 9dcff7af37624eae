package app.di;

import app.facility.data.VideoSource;
import app.sync.DatabaseManager;

import c30.e_2;
import c30.i_2;

import javax.inject.Provider;

/**
 * Produces a VideoSource from the DatabaseManager. This factory keeps no reference to the manager
 * itself, only its provider.
 */
public final class DatabaseFactory implements e_2<VideoSource> {
    private final DashboardModule module;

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
        return i_2.e(module.provideMobileNetworkDao(dbManager));
    }

    /**
     * Resolves the manager again and runs the module method again on every call.
     */
    @Override
    public VideoSource get() {
        return provideDatabase(module, dbManagerProvider.get());
    }
}
