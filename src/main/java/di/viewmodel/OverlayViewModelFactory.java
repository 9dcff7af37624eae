/*
 * Yields a ViewModel from FtueModule.provideNotificationViewModel, given a PermissionsRepository,
 * a PermissionSettingsRouter and an AnalyticsHelper. The constructor keeps the providers
 * unresolved. get() reads each provider once per call, in parameter order, and delegates to the
 * static provide. provide also serves callers that already hold the values, and it never returns
 * null.
 */
package di.viewmodel;

import androidx.lifecycle.ViewModel;

import app.zalnotix.PermissionSettingsRouter;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverlayViewModelFactory implements Factory<ViewModel> {
    private final FtueModule module;

    private final Provider<PermissionsRepository> repositoryProvider;

    private final Provider<PermissionSettingsRouter> ftueActionHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Assigns fields only. The providers are first called in get().
     */
    public OverlayViewModelFactory(FtueModule module,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ftueActionHelperProvider = ftueActionHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static OverlayViewModelFactory create(FtueModule module,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new OverlayViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
    }

    public static ViewModel provide(FtueModule module,
            PermissionsRepository repository,
            PermissionSettingsRouter ftueActionHelper,
            AnalyticsHelper analyticsHelper) {
        // A null from provideNotificationViewModel is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(
                module.provideNotificationViewModel(
                        repository,
                        ftueActionHelper,
                        analyticsHelper));
    }

    @Override
    public ViewModel get() {
        // The repository, router and analytics helper are fetched anew on every call, in that
        // order.
        return provide(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
    }

}
