package app.di;

import app.config3.MapConfiguration;
import app.map.MapConfig;

import javax.inject.Provider;

/**
 * Exposes the {@link MapConfig} built from the {@link MapConfiguration}.
 *
 * <p>Host module: {@link AppModule}</p>
 */
public final class ConfigServiceFactory implements dagger.internal.Factory<MapConfig> {

    private final AppModule module;
    private final Provider<MapConfiguration> configProvider;

    public ConfigServiceFactory(AppModule module, Provider<MapConfiguration> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ConfigServiceFactory create(AppModule module,
            Provider<MapConfiguration> configProvider) {
        return new ConfigServiceFactory(module, configProvider);
    }

    @Override
    public MapConfig get() {
        // The MapConfiguration is resolved on every call, and no MapConfig is cached in this
        // factory.
        return provideConfigService(module, configProvider.get());
    }

    /**
     * Builds the {@link MapConfig} through the module.
     *
     * @param configuration the configuration passed to the module.
     * @return the {@link MapConfig} supplied by the module.
     */
    public static MapConfig provideConfigService(AppModule module,
            MapConfiguration configuration) {
        // Delegates to provideFeedbackSource, and its result goes through c30.i_2.e before it is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeedbackSource(configuration));
    }
}
