/*
 * Dagger factory that derives the CommonsConfig from a ProfileEnvironment2 through
 * EnvironmentModule.provideCommonsEnvironment.
 */
package app.di;

import com.evtetec.wdpro.commons.CommonsConfig;
import app.config3.ProfileEnvironment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonsConfigFactory3 implements Factory<CommonsConfig> {
    private final EnvironmentModule module;

    /**
     * The environment is read on each get(), so a CommonsConfig reflects whichever
     * ProfileEnvironment2 the Provider returns at that moment.
     */
    private final Provider<ProfileEnvironment2> environmentProvider;

    public CommonsConfigFactory3(EnvironmentModule module,
                                 Provider<ProfileEnvironment2> environmentProvider) {
        this.module = module;
        this.environmentProvider = environmentProvider;
    }

    public static CommonsConfigFactory3 create(EnvironmentModule module,
                                               Provider<ProfileEnvironment2> environmentProvider) {
        return new CommonsConfigFactory3(module, environmentProvider);
    }

    public static CommonsConfig provideCommonsConfig(EnvironmentModule module,
                                                     ProfileEnvironment2 environment) {
        // A null CommonsConfig from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideCommonsEnvironment(environment));
    }

    @Override
    public CommonsConfig get() {
        // No caching: each call repeats the module call with a freshly fetched environment.
        return provideCommonsConfig(module, environmentProvider.get());
    }
}
