/*
 * Creates a ViewModel through FtueModule.provideBluetoothViewModel from a PermissionsRepository, a
 * PermissionSettingsRouter and an AnalyticsHelper. The constructor stores the module and the
 * providers as they are. get() pulls one value from each provider per call and forwards them to
 * the static provide, which makes a null result throw instead of returning it.
 */
package di.viewmodel;

import androidx.lifecycle.ViewModel;

import app.zalnotix.PermissionSettingsRouter;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtueViewModelFactory implements Factory<ViewModel> {
    private final FtueModule module;

    private final Provider<PermissionsRepository> repositoryProvider;

    private final Provider<PermissionSettingsRouter> ftueActionHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Only stores references, so none of the three providers is invoked while the factory is being
     * built.
     */
    public FtueViewModelFactory(FtueModule module,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.ftueActionHelperProvider = ftueActionHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static FtueViewModelFactory create(FtueModule module,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new FtueViewModelFactory(module, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
    }

    public static ViewModel provide(FtueModule module,
            PermissionsRepository repository,
            PermissionSettingsRouter ftueActionHelper,
            AnalyticsHelper analyticsHelper) {
        // checkNotNullFromProvides throws a NullPointerException when provideBluetoothViewModel
        // returns null.
        return Preconditions.checkNotNullFromProvides(
                module.provideBluetoothViewModel(
                        repository,
                        ftueActionHelper,
                        analyticsHelper));
    }

    @Override
    public ViewModel get() {
        // Each call draws new values from all three providers, left to right, before reaching the
        // module, with no caching in this class.
        return provide(module, repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
    }

}
