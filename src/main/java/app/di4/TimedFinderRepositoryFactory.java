/*
 * Dagger factory for ScheduleSource. Each get resolves a DatabaseSyncManager and a DateUtils from
 * their providers and passes both to the FinderModule's provideTodayRepository, returning the
 * result after a null check. The static provideTimedFinderRepository does the same for callers
 * that already hold both values.
 */
package app.di4;

import app.facility.data.ScheduleSource;
import app.sync.DatabaseSyncManager;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import javax.inject.Provider;

public final class TimedFinderRepositoryFactory implements Factory<ScheduleSource> {
    private final FinderModule module;
    private final Provider<DatabaseSyncManager> finderDBProvider;
    /**
     * Supplies the DateUtils that is passed to the module along with the database manager.
     */
    private final Provider<DateUtils> timeProvider;

    public TimedFinderRepositoryFactory(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider, Provider<DateUtils> timeProvider) {
        this.module = module;
        this.finderDBProvider = finderDBProvider;
        this.timeProvider = timeProvider;
    }

    public static TimedFinderRepositoryFactory create(FinderModule module, Provider<DatabaseSyncManager> finderDBProvider, Provider<DateUtils> timeProvider) {
        return new TimedFinderRepositoryFactory(module, finderDBProvider, timeProvider);
    }

    public static ScheduleSource provideTimedFinderRepository(FinderModule module, DatabaseSyncManager finderDB, DateUtils timeProvider) {
        // A null result from provideTodayRepository throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTodayRepository(finderDB, timeProvider));
    }

    @Override
    public ScheduleSource get() {
        return provideTimedFinderRepository(module, finderDBProvider.get(), timeProvider.get());
    }
}
