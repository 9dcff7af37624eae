/*
 * Produces a ViewModel from FtueModule.provideLocationViewModel, fed with a PermissionsRepository,
 * a PermissionSettingsRouter and an AnalyticsHelper. It takes no Context. The constructor keeps
 * the three providers unresolved. get() asks each provider once per call, in argument order, and
 * passes the values to the static provide, which rejects a null ViewModel.
 */
package di.viewmodel;

import androidx.lifecycle.ViewModel;

import app.zalnotix.PermissionSettingsRouter;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityPermissionsViewModelFactory implements Factory<ViewModel> {
    private final FtueModule module;

    private final Provider<PermissionsRepository> repositoryProvider;

    private final Provider<PermissionSettingsRouter> ftueActionHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Holds the providers without calling them, so no dependency is created until get().
     */
    public FacilityPermissionsViewModelFactory(FtueModule module,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ftueActionHelperProvider = ftueActionHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static FacilityPermissionsViewModelFactory create(FtueModule module,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new FacilityPermissionsViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
    }

    public static ViewModel provide(FtueModule module,
            PermissionsRepository repository,
            PermissionSettingsRouter ftueActionHelper,
            AnalyticsHelper analyticsHelper) {
        // A null from provideLocationViewModel becomes a NullPointerException. The module is
        // called again on every invocation, whether it comes through get() or directly.
        return Preconditions.checkNotNullFromProvides(
                module.provideLocationViewModel(
                        repository,
                        ftueActionHelper,
                        analyticsHelper));
    }

    @Override
    public ViewModel get() {
        // Resolves the repository first, then the router, then the analytics helper, each freshly
        // on this call.
        return provide(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
    }

}
