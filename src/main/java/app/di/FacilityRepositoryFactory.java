/*
 * Dagger factory that produces a SyncGatewayConfig from the ProfileEnvironment2 by calling
 * EnvironmentModule.provideMapEnvironment.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import app.sync.SyncGatewayConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityRepositoryFactory implements Factory<SyncGatewayConfig> {
    private final EnvironmentModule module;

    /**
     * Supplies the environment that the SyncGatewayConfig is derived from; it is fetched on each
     * get().
     */
    private final Provider<ProfileEnvironment2> environmentProvider;

    public FacilityRepositoryFactory(EnvironmentModule module,
                                     Provider<ProfileEnvironment2> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    public static FacilityRepositoryFactory create(EnvironmentModule module,
                                                   Provider<ProfileEnvironment2> environmentProvider) {
        return new FacilityRepositoryFactory(module, environmentProvider);
    }

    public static SyncGatewayConfig provideFacilityRepository(EnvironmentModule module,
                                                              ProfileEnvironment2 environment) {
        // The static form takes the environment directly; a null SyncGatewayConfig throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideMapEnvironment(environment));
    }

    @Override
    public SyncGatewayConfig get() {
        // No result is cached, so unless the binding is scoped, each call builds a
        // SyncGatewayConfig for the environment current at that moment.
        return provideFacilityRepository(module, environmentProvider.get());
    }
}
