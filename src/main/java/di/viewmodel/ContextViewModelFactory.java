/*
 * Builds a ViewModel by passing a Context, a PermissionsRepository, a PermissionSettingsRouter and
 * an AnalyticsHelper to FtueModule.provideGuidanceViewModel. The constructor only stores the
 * module and the four providers. get() later draws one value from each provider and hands them to
 * the static provide, which refuses a null result.
 */
package di.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.zalnotix.PermissionSettingsRouter;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextViewModelFactory implements Factory<ViewModel> {
    private final FtueModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PermissionsRepository> repositoryProvider;

    private final Provider<PermissionSettingsRouter> ftueActionHelperProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Only assigns fields and calls no provider, so building the factory creates none of its
     * dependencies.
     */
    public ContextViewModelFactory(FtueModule module,
            Provider<Context> contextProvider,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.ftueActionHelperProvider = ftueActionHelperProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static ContextViewModelFactory create(FtueModule module,
            Provider<Context> contextProvider,
            Provider<PermissionsRepository> repositoryProvider,
            Provider<PermissionSettingsRouter> ftueActionHelperProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new ContextViewModelFactory(module, contextProvider, repositoryProvider, ftueActionHelperProvider, analyticsHelperProvider);
    }

    /**
     * Static so a caller that already holds the four values can skip the providers. The module
     * method runs on every call, and nothing is cached here.
     */
    public static ViewModel provide(FtueModule module,
            Context context,
            PermissionsRepository repository,
            PermissionSettingsRouter ftueActionHelper,
            AnalyticsHelper analyticsHelper) {
        // checkNotNullFromProvides throws a NullPointerException if provideGuidanceViewModel
        // returns null, so no caller ever receives null.
        return Preconditions.checkNotNullFromProvides(
                module.provideGuidanceViewModel(
                        context,
                        repository,
                        ftueActionHelper,
                        analyticsHelper));
    }

    @Override
    public ViewModel get() {
        // Java evaluates the arguments left to right, so the Context provider is asked first and
        // the analytics provider last. Every get() asks all four again.
        return provide(module, contextProvider.get(), repositoryProvider.get(), ftueActionHelperProvider.get(), analyticsHelperProvider.get());
    }

}
