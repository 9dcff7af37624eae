/*
 * Yields the key-25012 entry of the ViewHolderDelegate map from a HowToGetRenlaTixAdapter.
 * provideHowToGetFpAdapter bridges the concrete adapter type to the delegate interface.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.HowToGetRenlaTixAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Binds the HowToGetRenlaTixAdapter as a ViewHolderDelegate. The module returns it unchanged, so
 * each get() gives whatever the provider supplies at that moment.
 */
public final class HowToGetFpAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * An unqualified binding, since the module parameter needs no qualifier.
     */
    private final Provider<HowToGetRenlaTixAdapter> howToGetFPDelegateAdapterProvider;

    public HowToGetFpAdapterFactory(AdapterModule module, Provider<HowToGetRenlaTixAdapter> howToGetFPDelegateAdapterProvider) {
        this.module = module;
        this.howToGetFPDelegateAdapterProvider = howToGetFPDelegateAdapterProvider;
    }


    public static HowToGetFpAdapterFactory create(AdapterModule module, Provider<HowToGetRenlaTixAdapter> howToGetFPDelegateAdapterProvider) {
        return new HowToGetFpAdapterFactory(module, howToGetFPDelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideHowToGetFpAdapter(module, howToGetFPDelegateAdapterProvider.get());
    }

    /**
     * The static form lets a caller that already holds an adapter run the module call and the null
     * check without going through the provider.
     */
    public static ViewHolderDelegate proxyProvideHowToGetFpAdapter(
            AdapterModule instance,
            HowToGetRenlaTixAdapter howToGetFPDelegateAdapter) {
        // Throws NullPointerException if the module method returns null, so a null adapter never
        // reaches the map.
        return Preconditions.checkNotNullFromProvides(instance.provideHowToGetFpAdapter(howToGetFPDelegateAdapter));
    }
}
