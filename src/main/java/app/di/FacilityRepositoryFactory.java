package app.di;

import app.config3.ProfileEnvironment2;
import app.sync.SyncGatewayConfig;

import c30.e_2;
import c30.i_2;

import javax.inject.Provider;

/**
 * Builds the SyncGatewayConfig from the current ProfileEnvironment2. CommonsConfigFactory3 and
 * FacilityEnvironmentFactory use the same input, so all three follow one environment binding.
 */
public final class FacilityRepositoryFactory implements e_2<SyncGatewayConfig> {
    private final EnvironmentModule module;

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
        return i_2.e(module.provideMapEnvironment(environment));
    }

    /**
     * No caching here: every call resolves the environment again and runs the module method again.
     */
    @Override
    public SyncGatewayConfig get() {
        return provideFacilityRepository(module, environmentProvider.get());
    }
}
