/*
 * Supplies a ScheduleLoader for Dagger. Each get() fetches a ScheduleSource and a
 * CoroutineDispatcher from its providers. It passes them to the module's
 * provideCalendarSchedulesFacilityManager through the static provideScheduleService, which throws
 * NullPointerException if the module returns null.
 */
package app.dashboard.res;

import app.facility.ScheduleLoader;
import app.facility.data.ScheduleSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class ScheduleServiceFactory implements Factory<ScheduleLoader> {
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final FacilityUiModule module;
    private final Provider<ScheduleSource> schedulesRepositoryProvider;

    /**
     * The ScheduleSource provider comes first and the dispatcher provider second. create()
     * forwards them in that same order, and swapping them would not compile because the two
     * provider types differ.
     */
    public ScheduleServiceFactory(FacilityUiModule facilityUiModule, Provider<ScheduleSource> provider, Provider<CoroutineDispatcher> provider2) {
        this.module = facilityUiModule;
        this.schedulesRepositoryProvider = provider;
        this.ioDispatcherProvider = provider2;
    }

    public static ScheduleServiceFactory create(FacilityUiModule facilityUiModule, Provider<ScheduleSource> provider, Provider<CoroutineDispatcher> provider2) {
        return new ScheduleServiceFactory(facilityUiModule, provider, provider2);
    }

    public static ScheduleLoader provideScheduleService(FacilityUiModule facilityUiModule, ScheduleSource scheduleSource, CoroutineDispatcher ioDispatcher) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideCalendarSchedulesFacilityManager(scheduleSource, ioDispatcher));
    }

    @Override // javax.inject.Provider
    public ScheduleLoader get() {
        // The dispatcher comes from ioDispatcherProvider, so the loader gets whatever dispatcher
        // that binding supplies; this factory caches neither the inputs nor the result.
        return provideScheduleService(this.module, this.schedulesRepositoryProvider.get(), this.ioDispatcherProvider.get());
    }
}
