/*
 * Supplies the key-25024 delegate. The provider's AddressAdapter goes into
 * provideHotelAddressAdapter and comes back as a ViewHolderDelegate after a not-null check, and
 * both steps repeat on each get().
 */
package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.AddressAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

public final class HotelAddressAdapterFactory implements Factory<ViewHolderDelegate> {
    private final AdapterModule module;

    /**
     * An unqualified AddressAdapter binding, matching the module parameter, which has no
     * qualifier.
     */
    private final Provider<AddressAdapter> hotelAddressDelegateAdapterProvider;

    public HotelAddressAdapterFactory(AdapterModule module, Provider<AddressAdapter> hotelAddressDelegateAdapterProvider) {
        this.module = module;
        this.hotelAddressDelegateAdapterProvider = hotelAddressDelegateAdapterProvider;
    }


    public static HotelAddressAdapterFactory create(AdapterModule module, Provider<AddressAdapter> hotelAddressDelegateAdapterProvider) {
        return new HotelAddressAdapterFactory(module, hotelAddressDelegateAdapterProvider);
    }


    @Override
    public ViewHolderDelegate get() {
        return proxyProvideHotelAddressAdapter(module, hotelAddressDelegateAdapterProvider.get());
    }

    public static ViewHolderDelegate proxyProvideHotelAddressAdapter(
            AdapterModule instance,
            AddressAdapter hotelAddressDelegateAdapter) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideHotelAddressAdapter(hotelAddressDelegateAdapter));
    }
}
