package app.di.adapter;

import android.content.Context;

import javax.inject.Provider;

import app.finder.detail.FacetValueAdapter;
import c30.e_2;
import c30.i_2;

/**
 * Each get() reaches provideDiningExpOption, which constructs a new FacetValueAdapter for
 * DINING_EXP, so no two calls share an adapter.
 */
public final class DiningExpFactory implements e_2<FacetValueAdapter> {
    private final AdapterModule module;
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
        return i_2.e(instance.provideDiningExpOption(context));
    }
}
