/*
 * Supplies LiveConfigurations instances as a Dagger Factory. It holds one Provider for each of the
 * nine LiveConfigurations constructor dependencies. get resolves all nine providers and hands the
 * results in a fixed order to newInstance, which calls the LiveConfigurations constructor. create
 * builds the factory from the providers, and newInstance can also be called directly with
 * dependencies already resolved.
 */
package app.facility4;

import android.content.Context;

import app.facility.data.ConfigSource;
import app.facility.data.DashboardSource;
import app.facility.data.ExperienceSource;
import app.facility.data.FinderConfigSource;

import app.glue.AppVersionChecker;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps no reference to any LiveConfigurations it creates; each get call builds a new one.
 */
public final class AppRepositoriesFactory implements Factory<LiveConfigurations> {

    /**
     * Providers are stored unresolved, so building the factory creates none of the sources;
     * lookups wait until get runs.
     */
    private final Provider<ExperienceSource> experienceRepositoryProvider;
    private final Provider<FinderConfigSource> finderConfigurationRepositoryProvider;
    private final Provider<ConfigSource> glueTextRepositoryProvider;
    private final Provider<DashboardSource> dashboardRepositoryProvider;
    private final Provider<AppVersionChecker> appVersionUtilsProvider;
    private final Provider<CacheTtlConfigUtil> cacheTTlConfigUtilProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    /**
     * Takes the providers in the same order as the fields and as the LiveConfigurations
     * constructor arguments.
     */
    public AppRepositoriesFactory(Provider<ExperienceSource> experienceRepositoryProvider, Provider<FinderConfigSource> finderConfigurationRepositoryProvider,
                                   Provider<ConfigSource> glueTextRepositoryProvider, Provider<DashboardSource> dashboardRepositoryProvider,
                                   Provider<AppVersionChecker> appVersionUtilsProvider, Provider<CacheTtlConfigUtil> cacheTTlConfigUtilProvider,
                                   Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider,
                                   Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.experienceRepositoryProvider = experienceRepositoryProvider;
        this.finderConfigurationRepositoryProvider = finderConfigurationRepositoryProvider;
        this.glueTextRepositoryProvider = glueTextRepositoryProvider;
        this.dashboardRepositoryProvider = dashboardRepositoryProvider;
        this.appVersionUtilsProvider = appVersionUtilsProvider;
        this.cacheTTlConfigUtilProvider = cacheTTlConfigUtilProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Static counterpart of the constructor with identical argument order; it adds no checks, so a
     * null provider only fails later when get dereferences it.
     */
    public static AppRepositoriesFactory create(Provider<ExperienceSource> experienceRepositoryProvider, Provider<FinderConfigSource> finderConfigurationRepositoryProvider,
                                                 Provider<ConfigSource> glueTextRepositoryProvider, Provider<DashboardSource> dashboardRepositoryProvider,
                                                 Provider<AppVersionChecker> appVersionUtilsProvider, Provider<CacheTtlConfigUtil> cacheTTlConfigUtilProvider,
                                                 Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider,
                                                 Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new AppRepositoriesFactory(experienceRepositoryProvider, finderConfigurationRepositoryProvider,
                glueTextRepositoryProvider, dashboardRepositoryProvider, appVersionUtilsProvider,
                cacheTTlConfigUtilProvider, analyticsHelperProvider, contextProvider, ioDispatcherProvider);
    }

    /**
     * Arguments are passed positionally to the LiveConfigurations constructor. Each parameter has
     * a distinct type, so swapping two arguments fails to compile instead of wiring the wrong
     * source into the wrong slot.
     */
    public static LiveConfigurations newInstance(ExperienceSource experienceRepository, FinderConfigSource finderConfigurationRepository,
                                                   ConfigSource glueTextRepository, DashboardSource dashboardRepository, AppVersionChecker appVersionUtils,
                                                   CacheTtlConfigUtil cacheTTlConfigUtil, AnalyticsHelper analyticsHelper,
                                                   Context context, CoroutineDispatcher ioDispatcher) {
        return new LiveConfigurations(experienceRepository, finderConfigurationRepository,
                glueTextRepository, dashboardRepository, appVersionUtils, cacheTTlConfigUtil, analyticsHelper,
                context, ioDispatcher);
    }

    /**
     * Calls get on every provider each time, in field order, so a provider that builds fresh
     * objects yields fresh dependencies for every LiveConfigurations; an exception from any
     * provider aborts the construction.
     */
    @Override
    public LiveConfigurations get() {
        return newInstance(experienceRepositoryProvider.get(), finderConfigurationRepositoryProvider.get(),
                glueTextRepositoryProvider.get(), dashboardRepositoryProvider.get(), appVersionUtilsProvider.get(),
                cacheTTlConfigUtilProvider.get(), analyticsHelperProvider.get(), contextProvider.get(),
                ioDispatcherProvider.get());
    }

}
