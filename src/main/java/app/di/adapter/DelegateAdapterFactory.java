/*
 * Supplies the key-25038 delegate. It hands the provider's ForecastedWaitTimeAdapter to
 * provideDelegateAdapter, which returns it as a ViewHolderDelegate.
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.ForecastedWaitTimeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class DelegateAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * Queried on each get(); nothing is stored between calls, so reuse rests on this provider's
     * binding.
     */
    private final Provider<ForecastedWaitTimeAdapter> adapterProvider;

    public DelegateAdapterFactory(AdapterModule module, Provider<ForecastedWaitTimeAdapter> adapterProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
    }


    public static DelegateAdapterFactory create(AdapterModule module, Provider<ForecastedWaitTimeAdapter> adapterProvider) {
        return new DelegateAdapterFactory(module, adapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideDelegateAdapter(module, adapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideDelegateAdapter(
            AdapterModule instance,
            ForecastedWaitTimeAdapter delegateAdapter) {
        // A null from the module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideDelegateAdapter(delegateAdapter));
    }
}
