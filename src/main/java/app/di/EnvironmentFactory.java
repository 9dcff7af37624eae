/*
 * Dagger factory that derives the ProfileEnvironment2 from the EnvironmentSelector through
 * EnvironmentModule.provideEnvironment. CommonsConfigFactory3, FacilityEnvironmentFactory and
 * FacilityRepositoryFactory take a ProfileEnvironment2 as their input.
 */
package app.di;

import app.config3.ProfileEnvironment2;
import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentFactory implements Factory<ProfileEnvironment2> {
    private final EnvironmentModule module;

    /**
     * Supplies the EnvironmentSelector, the type that SettingsFactory2 in this package produces.
     */
    private final Provider<EnvironmentSelector> appSettingsProvider;

    public EnvironmentFactory(EnvironmentModule module,
                              Provider<EnvironmentSelector> appSettingsProvider) {
        this.module = module;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static EnvironmentFactory create(EnvironmentModule module,
                                            Provider<EnvironmentSelector> appSettingsProvider) {
        return new EnvironmentFactory(module, appSettingsProvider);
    }

    public static ProfileEnvironment2 provideEnvironment(EnvironmentModule module,
                                                         EnvironmentSelector appSettings) {
        // A null environment throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideEnvironment(appSettings));
    }

    @Override
    public ProfileEnvironment2 get() {
        // Reads the selector and asks the module again on each call.
        return provideEnvironment(module, appSettingsProvider.get());
    }
}
