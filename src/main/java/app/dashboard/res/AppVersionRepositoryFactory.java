/*
 * Dagger factory that builds a FacilityDetailFragment.ForecastedWaitTimeDataProvider by passing a
 * ForecastedWaitTimeSource and an AppVersionChecker to the module's provideSchedulePresenter.
 * get() pulls both inputs from their providers and hands them to the static provideRepository,
 * which generated component code may also call directly. No result is cached.
 */
package app.dashboard.res;

import javax.inject.Provider;

import app.facility.data.ForecastedWaitTimeSource;
import app.melnetix.FacilityDetailFragment;
import app.glue.AppVersionChecker;

public final class AppVersionRepositoryFactory implements dagger.internal.Factory<FacilityDetailFragment.ForecastedWaitTimeDataProvider> {
    private final Provider<AppVersionChecker> appVersionUtilsProvider;
    private final FacilityUiModule module;
    private final Provider<ForecastedWaitTimeSource> repositoryProvider;

    public AppVersionRepositoryFactory(FacilityUiModule facilityUiModule, Provider<ForecastedWaitTimeSource> provider, Provider<AppVersionChecker> provider2) {
        this.module = facilityUiModule;
        this.repositoryProvider = provider;
        this.appVersionUtilsProvider = provider2;
    }

    public static AppVersionRepositoryFactory create(FacilityUiModule facilityUiModule, Provider<ForecastedWaitTimeSource> provider, Provider<AppVersionChecker> provider2) {
        return new AppVersionRepositoryFactory(facilityUiModule, provider, provider2);
    }

    /**
     * Throws NullPointerException if the module method returns null, since the binding is not
     * marked nullable.
     */
    public static FacilityDetailFragment.ForecastedWaitTimeDataProvider provideRepository(FacilityUiModule facilityUiModule, ForecastedWaitTimeSource forecastedWaitTimeSource, AppVersionChecker appVersionChecker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideSchedulePresenter(forecastedWaitTimeSource, appVersionChecker));
    }

    @Override
    public FacilityDetailFragment.ForecastedWaitTimeDataProvider get() {
        // The source is resolved before the checker, following Java's left-to-right argument
        // evaluation.
        return provideRepository(this.module, this.repositoryProvider.get(), this.appVersionUtilsProvider.get());
    }
}
