/*
 * Supplies the map entry under key 25027. It asks the provider for the activity-type FacetAdapter
 * and passes it through AdapterModule.provideActivityTypeAdapter, which returns it typed as
 * ViewHolderDelegate. Nothing is cached, so each get() repeats both steps.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.FacetAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class ActivityTypeAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    private final Provider<FacetAdapter> activityTypeAdapterProvider;

    public ActivityTypeAdapterFactory(AdapterModule module, Provider<FacetAdapter> activityTypeAdapterProvider) {
        this.module = module;
        this.activityTypeAdapterProvider = activityTypeAdapterProvider;
    }


    public static ActivityTypeAdapterFactory create(AdapterModule module, Provider<FacetAdapter> activityTypeAdapterProvider) {
        return new ActivityTypeAdapterFactory(module, activityTypeAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideActivityTypeAdapter(module, activityTypeAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideActivityTypeAdapter(AdapterModule instance,
                                                                     FacetAdapter facetAdapter) {
        // A null from the module throws NullPointerException here, because the provides method is
        // not marked nullable.
        return Preconditions.checkNotNullFromProvides(instance.provideActivityTypeAdapter(facetAdapter));
    }
}
