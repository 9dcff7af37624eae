package app.di;

import app.dashboard3.AppConfig;

import com.evtetec.wdpro.commons.settings.FeatureFlag2;

import javax.inject.Provider;

/**
 * Provides the {@link FeatureFlag2} settings built from the {@link AppConfig}.
 *
 * <p>Host module: {@link EnvironmentModule}</p>
 */
public final class SettingsStoreFactory implements dagger.internal.Factory<FeatureFlag2> {

    private final EnvironmentModule module;
    private final Provider<AppConfig> parkLibSecretConfigProvider;

    public SettingsStoreFactory(EnvironmentModule module, Provider<AppConfig> parkLibSecretConfigProvider) {
        this.module = module;
        this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
    }

    /**
     * The appConfigProvider argument is stored in the parkLibSecretConfigProvider field; that
     * field is the one get() reads.
     */
    public static SettingsStoreFactory create(EnvironmentModule module, Provider<AppConfig> appConfigProvider) {
        return new SettingsStoreFactory(module, appConfigProvider);
    }

    @Override
    public FeatureFlag2 get() {
        // A fresh AppConfig is taken from the provider on each call and handed to the module.
        return provideSettingsStore(module, parkLibSecretConfigProvider.get());
    }

    /**
     * Builds the {@link FeatureFlag2} settings from the given configuration.
     *
     * @param appConfig the configuration passed to the module.
     * @return the {@link FeatureFlag2} instance supplied by the module.
     */
    public static FeatureFlag2 provideSettingsStore(EnvironmentModule module, AppConfig appConfig) {
        // The reader's result goes through c30.i_2.e, and nothing is cached between calls.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsReader(appConfig));
    }
}
