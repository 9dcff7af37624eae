/*
 * Dagger factory that derives the FacilityEnvironment from the current ProfileEnvironment2 through
 * EnvironmentModule.provideFacilityEnvironment.
 */
package app.di;

import com.evtetec.wdpro.facility.model.FacilityEnvironment;

import app.config3.ProfileEnvironment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityEnvironmentFactory implements Factory<FacilityEnvironment> {
    private final EnvironmentModule module;

    /**
     * Supplies the ProfileEnvironment2, which EnvironmentFactory produces from the
     * EnvironmentSelector; the same type also feeds CommonsConfigFactory3 and
     * FacilityRepositoryFactory.
     */
    private final Provider<ProfileEnvironment2> environmentProvider;

    public FacilityEnvironmentFactory(EnvironmentModule module,
                                      Provider<ProfileEnvironment2> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    public static FacilityEnvironmentFactory create(EnvironmentModule module,
                                                    Provider<ProfileEnvironment2> environmentProvider) {
        return new FacilityEnvironmentFactory(module, environmentProvider);
    }

    public static FacilityEnvironment provideFacilityEnvironment(EnvironmentModule module,
                                                                 ProfileEnvironment2 environment) {
        // A null FacilityEnvironment from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFacilityEnvironment(environment));
    }

    @Override
    public FacilityEnvironment get() {
        // Each call reads the environment afresh, so the result follows whatever
        // ProfileEnvironment2 the Provider returns at that time.
        return provideFacilityEnvironment(module, environmentProvider.get());
    }
}
