/*
 * Gives the key-25004 delegate by fetching a CtaSectionAdapter and returning it through
 * provideFacilityCtaAdapter as a ViewHolderDelegate. Nothing is cached between calls.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.CtaSectionAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class FacilityCtaAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * Any CtaSectionAdapter binding fits, because the module parameter carries no qualifier.
     */
    private final Provider<CtaSectionAdapter> facilityCTADelegateAdapterProvider;

    public FacilityCtaAdapterFactory(AdapterModule module, Provider<CtaSectionAdapter> facilityCTADelegateAdapterProvider) {
        this.module = module;
        this.facilityCTADelegateAdapterProvider = facilityCTADelegateAdapterProvider;
    }


    public static FacilityCtaAdapterFactory create(AdapterModule module, Provider<CtaSectionAdapter> facilityCTADelegateAdapterProvider) {
        return new FacilityCtaAdapterFactory(module, facilityCTADelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        // Calls the provider first, then the module: the adapter must exist before the module can
        // pass it on.
        return proxyProvideFacilityCtaAdapter(module, facilityCTADelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideFacilityCtaAdapter(
            AdapterModule instance,
            CtaSectionAdapter facilityCTADelegateAdapter) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideFacilityCtaAdapter(facilityCTADelegateAdapter));
    }
}
