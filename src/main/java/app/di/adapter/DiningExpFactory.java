/*
 * Builds the unqualified FacetValueAdapter for the DINING_EXP facet. Each get() fetches a Context
 * and calls provideDiningExpOption, which constructs a new adapter every time.
 */
package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetValueAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiningExpFactory implements Factory<FacetValueAdapter> {
    private final AdapterModule module;
    /**
     * Supplies the Context that each new adapter is constructed with.
     */
    private final Provider<Context> contextProvider;

    public DiningExpFactory(AdapterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static DiningExpFactory create(AdapterModule module, Provider<Context> contextProvider) {
        return new DiningExpFactory(module, contextProvider);
    }


    @Override
    public FacetValueAdapter get() {
        return proxyProvideDiningExpOption(module, contextProvider.get());
    }

    public static FacetValueAdapter proxyProvideDiningExpOption(AdapterModule instance,
                                                                Context context) {
        // The module method uses new, so this not-null check cannot fail for the code shown.
        return Preconditions.checkNotNullFromProvides(instance.provideDiningExpOption(context));
    }
}
