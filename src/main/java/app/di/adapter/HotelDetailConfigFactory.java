package app.di.adapter;

import javax.inject.Provider;

import c30.e_2;
import c30.i_2;

/**
 * Returns the provided MelneTixBasicItems unchanged as a DetailSectionsProvider, after i_2.e.
 * Reuse depends on the provider's scope.
 */
public final class HotelDetailConfigFactory implements e_2<DetailSectionsProvider> {
    private final AdapterModule module;

    private final Provider<MelneTixBasicItems> hotelDetailConfigProvider;

    public HotelDetailConfigFactory(AdapterModule module, Provider<MelneTixBasicItems> hotelDetailConfigProvider) {
        this.module = module;
        this.hotelDetailConfigProvider = hotelDetailConfigProvider;
    }


    public static HotelDetailConfigFactory create(AdapterModule module, Provider<MelneTixBasicItems> hotelDetailConfigProvider) {
        return new HotelDetailConfigFactory(module, hotelDetailConfigProvider);
    }


    @Override
    public DetailSectionsProvider get() {
        return proxyProvideHotelDetailConfig(module, hotelDetailConfigProvider.get());
    }

    public static DetailSectionsProvider proxyProvideHotelDetailConfig(
            AdapterModule instance,
            MelneTixBasicItems hotelDetailConfigFactory) {
        return i_2
                .e(instance.provideHotelDetailConfig(hotelDetailConfigFactory));
    }
}
