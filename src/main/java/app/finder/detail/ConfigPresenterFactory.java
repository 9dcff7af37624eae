/*
 * Supplies RenlaTixServiceAdapter instances to Dagger from two providers, live configurations and
 * the text localizer, and passes both straight to the adapter constructor.
 */
package app.finder.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.facility4.LiveConfigurations;

import app.glue.GlueTextLocalizer;

/**
 * Dependency injection factory that builds a new RenlaTixServiceAdapter on every get().
 */
public final class ConfigPresenterFactory implements Factory<RenlaTixServiceAdapter> {
    /**
     * Providers are kept rather than values, so each get() resolves them at call time and uses
     * whatever they currently yield.
     */
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public ConfigPresenterFactory(Provider<LiveConfigurations> liveConfigurationsProvider,
                                  Provider<GlueTextLocalizer> glueTextUtilProvider) {
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    /**
     * Static entry point that does exactly what the constructor does.
     */
    public static ConfigPresenterFactory create(Provider<LiveConfigurations> liveConfigurationsProvider,
                                                Provider<GlueTextLocalizer> glueTextUtilProvider) {
        return new ConfigPresenterFactory(liveConfigurationsProvider, glueTextUtilProvider);
    }

    /**
     * Accepts already resolved values despite the Provider names; the argument order must match
     * the RenlaTixServiceAdapter constructor.
     */
    public static RenlaTixServiceAdapter newInstance(LiveConfigurations liveConfigurationsProvider, GlueTextLocalizer glueTextUtilProvider) {
        return new RenlaTixServiceAdapter(liveConfigurationsProvider, glueTextUtilProvider);
    }

    @Override
    public RenlaTixServiceAdapter get() {
        return newInstance(liveConfigurationsProvider.get(), glueTextUtilProvider.get());
    }
}
