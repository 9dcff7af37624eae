/*
 * Dagger factory that builds a StandardRemoteAssetsUseCase2 around a
 * StandardRemoteStaticAssetsRepository. create wraps the repository provider. Each get asks that
 * provider for a repository and passes it to newInstance, which always constructs a new use case.
 */
package app.di.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<StandardRemoteAssetsUseCase2> {
    private final Provider<StandardRemoteStaticAssetsRepository> repository;

    public ControllerFactory(Provider<StandardRemoteStaticAssetsRepository> repository) {
        this.repository = repository;
    }

    public static ControllerFactory create(Provider<StandardRemoteStaticAssetsRepository> repository) {
        return new ControllerFactory(repository);
    }

    public static StandardRemoteAssetsUseCase2 newInstance(StandardRemoteStaticAssetsRepository repository) {
        return new StandardRemoteAssetsUseCase2(repository);
    }

    @Override
    public StandardRemoteAssetsUseCase2 get() {
        // The repository is fetched here rather than in the constructor, so the provider's own
        // scoping decides whether use cases share a repository.
        return newInstance(repository.get());
    }
}
