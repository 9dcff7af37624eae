/*
 * Dagger factory that resolves a context, a DateUtils and a text localizer on each get() and hands
 * them to the injectable FacetItemAdapter constructor.
 */
package app.finder.detail;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.DateUtils;

import app.glue.GlueTextLocalizer;

public final class FacetAdapterFactory implements Factory<FacetItemAdapter> {
    private final Provider<Context> contextProvider;
    /**
     * Holds the DateUtils provider; the adapter later takes both its ISO format and its display
     * time format from it.
     */
    private final Provider<DateUtils> timeProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public FacetAdapterFactory(Provider<Context> contextProvider,
                               Provider<DateUtils> timeProvider,
                               Provider<GlueTextLocalizer> glueTextUtilProvider) {
        this.contextProvider = contextProvider;
        this.timeProvider = timeProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    public static FacetAdapterFactory create(Provider<Context> contextProvider, Provider<DateUtils> timeProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        return new FacetAdapterFactory(contextProvider, timeProvider, glueTextUtilProvider);
    }

    /**
     * Parameters are resolved values, and their order must mirror the FacetItemAdapter
     * constructor, with the context first.
     */
    public static FacetItemAdapter newInstance(Context context, DateUtils timeProvider, GlueTextLocalizer glueTextUtilProvider) {
        return new FacetItemAdapter(context, timeProvider, glueTextUtilProvider);
    }

    @Override
    public FacetItemAdapter get() {
        // Builds a new adapter on every call; this factory caches nothing.
        return newInstance(contextProvider.get(), timeProvider.get(), glueTextUtilProvider.get());
    }
}
