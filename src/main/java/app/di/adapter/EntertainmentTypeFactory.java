/*
 * Builds the FacetAdapter bound as "entertainmentType". Each get() takes a Context from the
 * provider and calls provideEntertainmentTypeOption, which creates a new adapter for the
 * ENTERTAINMENT_TYPE facet.
 */
package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntertainmentTypeFactory implements Factory<FacetAdapter> {
    private final AdapterModule module;

    /**
     * Queried on every get(); each resulting adapter is built with the Context supplied at that
     * call.
     */
    private final Provider<Context> contextProvider;

    public EntertainmentTypeFactory(AdapterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static EntertainmentTypeFactory create(AdapterModule module, Provider<Context> contextProvider) {
        return new EntertainmentTypeFactory(module, contextProvider);
    }


    @Override
    public FacetAdapter get() {
        return proxyProvideEntertainmentTypeOption(module, contextProvider.get());
    }

    public static FacetAdapter proxyProvideEntertainmentTypeOption(AdapterModule instance,
                                                                   Context context) {
        // Cannot fail for the module shown, which returns a newly constructed object.
        return Preconditions.checkNotNullFromProvides(instance.provideEntertainmentTypeOption(context));
    }
}
