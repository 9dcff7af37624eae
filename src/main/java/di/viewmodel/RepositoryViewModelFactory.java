package di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.evtetec.wdpro.facility.feature.permissions.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the onboarding view model from a PermissionsRepository through the module. It follows the
 * same pattern as ModuleItemsViewModelFactory.
 */
public final class RepositoryViewModelFactory implements Factory<ViewModel> {

    private final ViewModelsModule module;
    private final Provider<PermissionsRepository> repositoryProvider;

    /**
     * Instantiates a new RepositoryViewModelFactory
     *
     * @param module        the module
     * @param repositoryProvider   the repository provider
     */
    public RepositoryViewModelFactory(final ViewModelsModule module,
                                      final Provider<PermissionsRepository> repositoryProvider) {
        super();
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Create repository view model factory.
     *
     * @param module        the module
     * @param repositoryProvider   the repository provider
     * @return the repository view model factory
     */
    public static RepositoryViewModelFactory create(final ViewModelsModule module,
                                                    final Provider<PermissionsRepository> repositoryProvider) {

        return new RepositoryViewModelFactory(module, repositoryProvider);
    }

    /**
     * Provide the onboarding view model backed by the permissions repository.
     * @param module  the module
     * @param repository the repository
     * @return the view model
     */
    public static ViewModel provideViewModel(final ViewModelsModule module,
                                               final PermissionsRepository repository) {
        // Static, so it works with an already resolved repository and needs no factory instance.
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingViewModel(repository));
    }

    @Override
    public ViewModel get() {
        // The repository is resolved again on every get(), not once at construction.
        return provideViewModel(module, repositoryProvider.get());
    }
}
