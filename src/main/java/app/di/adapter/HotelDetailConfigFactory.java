/*
 * Supplies the DetailConfig under FacilityCategory.HOTELS by taking a MelneTixBasicItems from its
 * provider and calling provideHotelDetailConfig on the stored module.
 */
package app.di.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the provided MelneTixBasicItems unchanged as a DetailConfig, after i_2.e.
 * Reuse depends on the provider's scope.
 */
public final class HotelDetailConfigFactory implements Factory<DetailConfig> {
    /**
     * Needed because the provides method is an instance method.
     */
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
    public DetailConfig get() {
        // Asks the provider on each call, then delegates to the static proxy, so the module call
        // and the null check live in one place.
        return proxyProvideHotelDetailConfig(module, hotelDetailConfigProvider.get());
    }

    public static DetailConfig proxyProvideHotelDetailConfig(
            AdapterModule instance,
            MelneTixBasicItems hotelDetailConfigFactory) {
        // Throws NullPointerException when the module returns null.
        return Preconditions
                .checkNotNullFromProvides(instance.provideHotelDetailConfig(hotelDetailConfigFactory));
    }
}
