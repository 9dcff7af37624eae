/*
 * Creates the "expType" FacetAdapter for the EXPERIENCE_TYPE facet by passing a Context from the
 * provider into provideExpTypeOption. Every get() yields a new adapter.
 */
package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpTypeFactory implements Factory<FacetAdapter> {
    private final AdapterModule module;

    /**
     * Must supply a Context, because the module constructs the adapter with it.
     */
    private final Provider<Context> contextProvider;

    public ExpTypeFactory(AdapterModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }


    public static ExpTypeFactory create(AdapterModule module, Provider<Context> contextProvider) {
        return new ExpTypeFactory(module, contextProvider);
    }


    @Override
    public FacetAdapter get() {
        return proxyProvideExpTypeOption(module, contextProvider.get());
    }

    public static FacetAdapter proxyProvideExpTypeOption(AdapterModule instance,
                                                         Context context) {
        // The module uses new, so this null check does not trip for the code shown.
        return Preconditions.checkNotNullFromProvides(instance.provideExpTypeOption(context));
    }
}
