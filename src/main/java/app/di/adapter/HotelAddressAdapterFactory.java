package app.di.adapter;

import javax.inject.Provider;

import app.finder.detail.AddressAdapter;
import c30.e_2;
import c30.i_2;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

/**
 * Binds the AddressAdapter as a ViewHolderDelegate. The module method returns the adapter it is
 * given, so instance identity follows the provider.
 */
public final class HotelAddressAdapterFactory implements e_2<ViewHolderDelegate> {
    private final AdapterModule module;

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
        return i_2.e(instance.provideHotelAddressAdapter(hotelAddressDelegateAdapter));
    }
}
