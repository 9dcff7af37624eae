/*
 * Supplies the HKDLConfigInfoRepository by resolving an Android Context and the DatabaseManager
 * and passing both to AppModule's provideConfigInfoRepository. The two providers are only stored
 * until get() runs. Then they are queried in order, context first, and a null result from the
 * module raises an exception instead of being returned.
 */
package app.di;

import android.content.Context;

import app.sync.DatabaseManager;

import com.evtetec.hkdlcore.couchbase.HKDLConfigInfoRepository;

import javax.inject.Provider;

/**
 * Supplies the {@link HKDLConfigInfoRepository}, built from the context and the database manager.
 *
 * <p>Host module: {@link AppModule}</p>
 */
public final class HkdlConfigInfoRepositoryFactory implements dagger.internal.Factory<HKDLConfigInfoRepository> {

    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DatabaseManager> dbManagerProvider;

    public HkdlConfigInfoRepositoryFactory(AppModule module,
            Provider<Context> contextProvider,
            Provider<DatabaseManager> dbManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dbManagerProvider = dbManagerProvider;
    }

    public static HkdlConfigInfoRepositoryFactory create(AppModule module,
            Provider<Context> contextProvider,
            Provider<DatabaseManager> dbManagerProvider) {
        return new HkdlConfigInfoRepositoryFactory(module, contextProvider, dbManagerProvider);
    }

    @Override
    public HKDLConfigInfoRepository get() {
        // Java evaluates arguments left to right, so the context provider is queried before the
        // database manager provider; if the first throws, the database manager is never requested.
        return provideHkdlConfigInfoRepository(module, contextProvider.get(),
                dbManagerProvider.get());
    }

    public static HKDLConfigInfoRepository provideHkdlConfigInfoRepository(AppModule module,
            Context context, DatabaseManager dbManager) {
        // The static form accepts concrete objects, so the repository can be built without
        // providers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfigInfoRepository(context, dbManager));
    }
}
