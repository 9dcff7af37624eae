package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.ReserveExperienceAdapter;
import c30.e_2;
import c30.i_2;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Binds the ReserveExperienceAdapter as a ViewHolderDelegate. The module returns it unchanged, so
 * reuse across calls follows the provider's scope.
 */
public final class NdreAdapterFactory implements e_2<ViewHolderDelegate> {
    private final AdapterModule module;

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
        return proxyProvideNdreAdapter(module, ndreDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideNdreAdapter(
            AdapterModule instance,
            ReserveExperienceAdapter reserveExperienceAdapter) {
        return i_2.e(instance.provideNdreAdapter(reserveExperienceAdapter));
    }
}
