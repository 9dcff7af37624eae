/*
 * Produces the DetailConfig held under FacilityCategory.RESTROOMS by fetching a
 * MinimalFinderItemsProvider and routing it through provideGuestServiceDetailConfig. The same
 * provider type also backs GUEST_SERVICES through a different module method, so the two keys share
 * one object only if that type is scoped.
 */
package app.di.adapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the result of provideGuestServiceDetailConfig, which is the MinimalFinderItemsProvider
 * itself typed as DetailConfig.
 */
public final class GuestServiceDetailConfigFactory2 implements Factory<DetailConfig> {
    private final AdapterModule module;
    /**
     * Called on every get(); this factory stores no result.
     */
    private final Provider<MinimalFinderItemsProvider> guestServiceDetailConfigProvider;

    public GuestServiceDetailConfigFactory2(AdapterModule module,
                                            Provider<MinimalFinderItemsProvider> guestServiceDetailConfigProvider) {
        this.module = module;
        this.guestServiceDetailConfigProvider = guestServiceDetailConfigProvider;
    }


    public static GuestServiceDetailConfigFactory2 create(AdapterModule module,
                                                          Provider<MinimalFinderItemsProvider> guestServiceDetailConfigProvider) {
        return new GuestServiceDetailConfigFactory2(module, guestServiceDetailConfigProvider);
    }


    @Override
    public DetailConfig get() {
        return proxyProvideGuestServiceDetailConfig(module, guestServiceDetailConfigProvider.get());
    }

    public static DetailConfig proxyProvideGuestServiceDetailConfig(AdapterModule instance,
                                                                              MinimalFinderItemsProvider holderConfig) {
        // A null from the module fails here with NullPointerException.
        return Preconditions
                .checkNotNullFromProvides(instance.provideGuestServiceDetailConfig(holderConfig));
    }
}
