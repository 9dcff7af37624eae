package di.viewmodel;

import androidx.lifecycle.ViewModel;
import app.badging.BadgeCounterViewModel;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import support.bottombar.BottomBarItem;

/**
 * The type Module items view model factory.
 */
public final class ModuleItemsViewModelFactory implements Factory<ViewModel> {

    /**
     * The module builds the view model. This class only gathers the module's inputs and hands them
     * over.
     */
    private final ViewModelsModule module;
    /**
     * The providers are stored unresolved. Nothing is fetched from any of them until get() runs.
     */
    private final Provider<List<BottomBarItem>> itemsProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider;
    private final Provider<AppConfig> parkAppConfigurationProvider;

    /**
     * Instantiates a new Module items view model factory.
     *
     * @param module                        the module
     * @param itemsProvider                 the items provider
     * @param analyticsHelperProvider       the analytics helper provider
     * @param badgeCounterViewModelProvider the badge counter view model provider
     * @param parkAppConfigurationProvider  the park app configuration provider
     */
    public ModuleItemsViewModelFactory(final ViewModelsModule module,
                                       final Provider<List<BottomBarItem>> itemsProvider,
                                       final Provider<AnalyticsHelper> analyticsHelperProvider,
                                       final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
                                       final Provider<AppConfig> parkAppConfigurationProvider) {
        super();
        this.module = module;
        this.itemsProvider = itemsProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.badgeCounterViewModelProvider = badgeCounterViewModelProvider;
        this.parkAppConfigurationProvider = parkAppConfigurationProvider;
    }

    /**
     * Create module items view model factory.
     *
     * @param module                        the module
     * @param itemsProvider                 the items provider
     * @param analyticsHelperProvider       the analytics helper provider
     * @param badgeCounterViewModelProvider the badge counter view model provider
     * @param parkAppConfigurationProvider  the park app configuration provider
     * @return the module items view model factory
     */
    public static ModuleItemsViewModelFactory create(final ViewModelsModule module,
                                                     final Provider<List<BottomBarItem>> itemsProvider,
                                                     final Provider<AnalyticsHelper> analyticsHelperProvider,
                                                     final Provider<BadgeCounterViewModel> badgeCounterViewModelProvider,
                                                     final Provider<AppConfig> parkAppConfigurationProvider) {

        // Equivalent to calling the constructor. It adds no caching and no validation of the
        // arguments.
        return new ModuleItemsViewModelFactory(module, itemsProvider, analyticsHelperProvider,
                badgeCounterViewModelProvider, parkAppConfigurationProvider);
    }

    /**
     * Provide the menu view model from the module.
     *
     * @param module                the module
     * @param items                 the items
     * @param analyticsHelper       the analytics helper
     * @param badgeCounterViewModel the badge counter view model
     * @param appConfig             the park app configuration
     * @return the view model
     */
    public static ViewModel provideViewModel(final ViewModelsModule module,
                                               final List<BottomBarItem> items,
                                               final AnalyticsHelper analyticsHelper,
                                               final BadgeCounterViewModel badgeCounterViewModel,
                                               final AppConfig appConfig) {
        // Static, so callers that already hold resolved inputs can build the view model without a
        // factory instance.
        return Preconditions.checkNotNullFromProvides(module.provideMenuViewModel(items, analyticsHelper, badgeCounterViewModel, appConfig));
    }

    @Override
    public ViewModel get() {
        // Every call asks each provider again. Whether the caller gets a new or a shared object
        // depends on how each provider is bound. Arguments go in the order: items, analytics,
        // badge counter, configuration.
        return provideViewModel(module, itemsProvider.get(), analyticsHelperProvider.get(),
                badgeCounterViewModelProvider.get(), parkAppConfigurationProvider.get());
    }
}
