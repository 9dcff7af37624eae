/*
 * Builds DynamicActionSheetViewModel instances for dependency injection. The two providers are
 * stored at construction. Each get() call pulls a value from each provider and hands both to
 * newInstance, which calls the view model constructor. create is a static shortcut for the
 * constructor.
 */
package app.actionsheet;

import actionsheet.DynamicActionItemMapper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionSheetModelFactory implements Factory<DynamicActionSheetViewModel> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<DynamicActionItemMapper> dynamicActionSheetItemsProvider;

    public ActionSheetModelFactory(Provider<AnalyticsHelper> provider, Provider<DynamicActionItemMapper> provider2) {
        this.analyticsHelperProvider = provider;
        this.dynamicActionSheetItemsProvider = provider2;
    }

    public static ActionSheetModelFactory create(Provider<AnalyticsHelper> provider, Provider<DynamicActionItemMapper> provider2) {
        return new ActionSheetModelFactory(provider, provider2);
    }

    public static DynamicActionSheetViewModel newInstance(AnalyticsHelper analyticsHelper, DynamicActionItemMapper dynamicActionItemMapper) {
        return new DynamicActionSheetViewModel(analyticsHelper, dynamicActionItemMapper);
    }

    @Override
    public DynamicActionSheetViewModel get() {
        // The providers are queried on every call, so whether the helper and mapper are shared
        // between view models depends on how those providers are bound.
        return newInstance(this.analyticsHelperProvider.get(), this.dynamicActionSheetItemsProvider.get());
    }
}
