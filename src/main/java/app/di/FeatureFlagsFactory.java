package app.di;

import app.about.FeatureFlags;

/**
 * Provides the {@link FeatureFlags} from the environment module.
 *
 * <p>Host module: {@link EnvironmentModule}</p>
 */
public final class FeatureFlagsFactory implements dagger.internal.Factory<app.about.FeatureFlags> {

    private final EnvironmentModule module;

    public FeatureFlagsFactory(EnvironmentModule module) {
        this.module = module;
    }

    public static FeatureFlagsFactory create(EnvironmentModule module) {
        return new FeatureFlagsFactory(module);
    }

    @Override
    public app.about.FeatureFlags get() {
        // Each call asks the module again through provideDefaultSettings; nothing is cached in
        // this factory.
        return provideFeatureFlags(module);
    }

    /**
     * Returns the {@link FeatureFlags} supplied by the module.
     */
    public static app.about.FeatureFlags provideFeatureFlags(EnvironmentModule module) {
        // The module's result goes through c30.i_2.e before callers receive it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDefaultSettings());
    }
}
