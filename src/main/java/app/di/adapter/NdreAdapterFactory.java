/*
 * Supplies the key-25034 delegate. A ReserveExperienceAdapter from the provider is passed through
 * provideNdreAdapter and returned as a ViewHolderDelegate after a not-null check.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.ReserveExperienceAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class NdreAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * Yields the ReserveExperienceAdapter; it is unqualified, like the module parameter.
     */
    private final Provider<ReserveExperienceAdapter> ndreDelegateAdapterProvider;

    public NdreAdapterFactory(AdapterModule module, Provider<ReserveExperienceAdapter> ndreDelegateAdapterProvider) {
        this.module = module;
        this.ndreDelegateAdapterProvider = ndreDelegateAdapterProvider;
    }


    public static NdreAdapterFactory create(AdapterModule module, Provider<ReserveExperienceAdapter> ndreDelegateAdapterProvider) {
        return new NdreAdapterFactory(module, ndreDelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        // Caches nothing, so each call reaches the provider again.
        return proxyProvideNdreAdapter(module, ndreDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideNdreAdapter(
            AdapterModule instance,
            ReserveExperienceAdapter reserveExperienceAdapter) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideNdreAdapter(reserveExperienceAdapter));
    }
}
