/*
 * Dagger factory that creates a new DurationAdapter on each get call, using a Context and a
 * GlueTextLocalizer taken from its two providers at that moment.
 */
package app.finder.detail;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for injected constructor for {@link DurationAdapter}
 */
public final class DurationAdapterFactory implements Factory<DurationAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public DurationAdapterFactory(Provider<Context> contextProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        this.contextProvider = contextProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    /**
     * Static creation helper that gives the same result as calling the constructor with these
     * providers.
     */
    public static DurationAdapterFactory of(Provider<Context> contextProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        return new DurationAdapterFactory(contextProvider, glueTextUtilProvider);
    }

    /**
     * Builds the adapter from values already at hand, without going through the providers. get
     * delegates here.
     */
    public static DurationAdapter newInstance(Context context, GlueTextLocalizer glueTextUtil) {
        return new DurationAdapter(context, glueTextUtil);
    }

    @Override
    public DurationAdapter get() {
        // The providers are asked on every call, not when the factory is constructed.
        return newInstance(contextProvider.get(), glueTextUtilProvider.get());
    }
}
