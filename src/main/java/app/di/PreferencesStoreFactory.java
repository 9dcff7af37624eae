package app.di;

import app.dashboard3.AppConfig;

import com.evtetec.wdpro.commons.settings.ReachabilityConfig;

import javax.inject.Provider;

/**
 * Supplies the {@link ReachabilityConfig} settings built from the {@link AppConfig}.
 *
 * <p>Host module: {@link EnvironmentModule}</p>
 */
public final class PreferencesStoreFactory implements dagger.internal.Factory<ReachabilityConfig> {

    private final EnvironmentModule module;
    private final Provider<AppConfig> parkLibSecretConfigProvider;

    public PreferencesStoreFactory(EnvironmentModule module,
            Provider<AppConfig> parkLibSecretConfigProvider) {
        this.module = module;
        this.parkLibSecretConfigProvider = parkLibSecretConfigProvider;
    }

    public static PreferencesStoreFactory create(EnvironmentModule module,
            Provider<AppConfig> appConfigProvider) {
        // The appConfigProvider argument ends up in the parkLibSecretConfigProvider field, which
        // is what get() reads.
        return new PreferencesStoreFactory(module, appConfigProvider);
    }

    @Override
    public ReachabilityConfig get() {
        // A fresh AppConfig is taken from the provider on each call and passed to
        // provideSettingsWriter.
        return providePreferencesStore(module, parkLibSecretConfigProvider.get());
    }

    /**
     * Builds the {@link ReachabilityConfig} from the given configuration.
     *
     * @param appConfig the configuration passed to the module.
     * @return the {@link ReachabilityConfig} supplied by the module.
     */
    public static ReachabilityConfig providePreferencesStore(EnvironmentModule module,
            AppConfig appConfig) {
        // The writer's result goes through c30.i_2.e before callers receive it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsWriter(appConfig));
    }
}
