/*
 * Builds MoreViewModel instances from fifteen providers. Fourteen of them feed the view model's
 * constructor. The fifteenth supplies a FeatureFlagDataHandler, which is set on the finished
 * instance through FeatureFlagInjector rather than passed to the constructor. The graph calls
 * create once to get the factory and then get each time it needs a view model, so construction
 * always happens before the feature-flag field is assigned. The static newInstance performs only
 * the constructor step and leaves that field unset.
 */
package dashboard;

import app.analytics.HealthCheckManager;
import app.badging.BadgeCounterViewModel;
import app.dashboard.CardRepositoryState;
import app.facility.data.ExperienceSource;
import app.facility.data.FinderConfigSource;
import app.di4.UserProfileSource;
import app.telderia.TeldeRiaContract;
import app.support.ThrowingSupplier;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import analytics3.BrazeService;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.park.hubcampaign.HubCampaignUserPreferencesManager;

import dagger.internal.Factory;

import featureflags.FeatureFlagDataHandler;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashboardFactory implements Factory<MoreViewModel> {
    /**
     * Providers are held instead of their values, so each get call asks every provider again.
     * Whether that yields a new object or a shared one depends on how each binding is scoped in
     * the graph.
     */
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;
    private final Provider<ThrowingSupplier> photoPassManagerProvider;
    private final Provider<CardRepositoryState> dashboardProvider;
    private final Provider<TeldeRiaContract> moreFeatureItemsProvider;
    private final Provider<FinderConfigSource> finderConfigurationRepositoryProvider;
    private final Provider<HealthCheckManager> healthCheckStateHelperProvider;
    private final Provider<HubCampaignUserPreferencesManager> hubCampaignUserPreferencesManagerProvider;
    private final Provider<UserProfileSource> profileParksProvider;
    private final Provider<ExperienceSource> experienceRepositoryProvider;
    private final Provider<BrazeService> brazeHelperProvider;
    /**
     * Both dispatchers share the type CoroutineDispatcher, so only their position in the argument
     * lists keeps the IO and main dispatchers apart; swapping them would still compile.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    /**
     * Not used for construction: get reads it only after the view model exists, to fill its
     * featureFlagDataHandler field.
     */
    private final Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get runs.
     */
    public DashboardFactory(Provider<AuthenticationManager> authenticationManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BadgeCounterViewModel> badgeCounterViewModelProvider, Provider<ThrowingSupplier> photoPassManagerProvider, Provider<CardRepositoryState> dashboardProvider, Provider<TeldeRiaContract> moreFeatureItemsProvider, Provider<FinderConfigSource> finderConfigurationRepositoryProvider, Provider<HealthCheckManager> healthCheckStateHelperProvider, Provider<HubCampaignUserPreferencesManager> hubCampaignUserPreferencesManagerProvider, Provider<UserProfileSource> profileParksProvider, Provider<ExperienceSource> experienceRepositoryProvider, Provider<BrazeService> brazeHelperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
        this.photoPassManagerProvider = photoPassManagerProvider;
        this.dashboardProvider = dashboardProvider;
        this.moreFeatureItemsProvider = moreFeatureItemsProvider;
        this.finderConfigurationRepositoryProvider = finderConfigurationRepositoryProvider;
        this.healthCheckStateHelperProvider = healthCheckStateHelperProvider;
        this.hubCampaignUserPreferencesManagerProvider = hubCampaignUserPreferencesManagerProvider;
        this.profileParksProvider = profileParksProvider;
        this.experienceRepositoryProvider = experienceRepositoryProvider;
        this.brazeHelperProvider = brazeHelperProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.featureFlagDataHandlerProvider = featureFlagDataHandlerProvider;
    }

    /**
     * Static entry point used in place of the constructor; its parameter order must match the
     * constructor's exactly, including the two dispatcher providers.
     */
    public static DashboardFactory create(Provider<AuthenticationManager> authenticationManagerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<BadgeCounterViewModel> badgeCounterViewModelProvider, Provider<ThrowingSupplier> photoPassManagerProvider, Provider<CardRepositoryState> dashboardProvider, Provider<TeldeRiaContract> moreFeatureItemsProvider, Provider<FinderConfigSource> finderConfigurationRepositoryProvider, Provider<HealthCheckManager> healthCheckStateHelperProvider, Provider<HubCampaignUserPreferencesManager> hubCampaignUserPreferencesManagerProvider, Provider<UserProfileSource> profileParksProvider, Provider<ExperienceSource> experienceRepositoryProvider, Provider<BrazeService> brazeHelperProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<CoroutineDispatcher> mainDispatcherProvider, Provider<FeatureFlagDataHandler> featureFlagDataHandlerProvider) {
        return new DashboardFactory(authenticationManagerProvider, analyticsHelperProvider, badgeCounterViewModelProvider, photoPassManagerProvider, dashboardProvider, moreFeatureItemsProvider, finderConfigurationRepositoryProvider, healthCheckStateHelperProvider, hubCampaignUserPreferencesManagerProvider, profileParksProvider, experienceRepositoryProvider, brazeHelperProvider, ioDispatcherProvider, mainDispatcherProvider, featureFlagDataHandlerProvider);
    }

    /**
     * Runs only the constructor step, so the returned view model has no FeatureFlagDataHandler
     * yet. A caller using this directly must follow it with
     * FeatureFlagInjector.injectFeatureFlagDataHandler. It takes fourteen arguments, one fewer
     * than the number of providers the factory holds.
     */
    public static MoreViewModel newInstance(AuthenticationManager authenticationManager, AnalyticsHelper analyticsHelper, BadgeCounterViewModel badgeCounterViewModel, ThrowingSupplier photoPassManager, CardRepositoryState dashboard, TeldeRiaContract moreFeatureItems, FinderConfigSource finderConfigurationRepository, HealthCheckManager healthCheckStateHelper, HubCampaignUserPreferencesManager hubCampaignUserPreferencesManager, UserProfileSource profileParks, ExperienceSource experienceRepository, BrazeService brazeHelper, CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
        return new MoreViewModel(authenticationManager, analyticsHelper, badgeCounterViewModel, photoPassManager, dashboard, moreFeatureItems, finderConfigurationRepository, healthCheckStateHelper, hubCampaignUserPreferencesManager, profileParks, experienceRepository, brazeHelper, ioDispatcher, mainDispatcher);
    }

    /**
     * Each call produces a new MoreViewModel built from freshly requested provider values.
     */
    @Override
    public MoreViewModel get() {
        // Resolves each constructor dependency from its provider, in the order of the
        // MoreViewModel constructor's parameters.
        MoreViewModel instance = newInstance(authenticationManagerProvider.get(), analyticsHelperProvider.get(), badgeCounterViewModelProvider.get(), photoPassManagerProvider.get(), dashboardProvider.get(), moreFeatureItemsProvider.get(), finderConfigurationRepositoryProvider.get(), healthCheckStateHelperProvider.get(), hubCampaignUserPreferencesManagerProvider.get(), profileParksProvider.get(), experienceRepositoryProvider.get(), brazeHelperProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
        // Member injection comes after construction, so code running inside the MoreViewModel
        // constructor cannot yet see the feature-flag handler.
        FeatureFlagInjector.injectFeatureFlagDataHandler(instance, featureFlagDataHandlerProvider.get());
        return instance;
    }
}
