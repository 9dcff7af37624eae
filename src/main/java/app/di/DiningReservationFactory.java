/*
 * Dagger factory that builds the FacilityConfig from a Context, a BubbleFactory and a
 * MapConfiguration. get() resolves the three Providers in that order and passes the values to
 * AppModule.provideServiceAggregator, which returns the FacilityConfig. The factory keeps no
 * result between calls.
 */
package app.di;

import android.content.Context;

import app.config3.MapConfiguration;
import app.facility.map2.BubbleFactory;
import app.facility.map2.FacilityConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiningReservationFactory implements Factory<FacilityConfig> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the BubbleFactory that the module receives as its second argument.
     */
    private final Provider<BubbleFactory> diningReservationPinBubbleCtaProvider;

    /**
     * Supplies the MapConfiguration, the module's third argument; it is read again on each get().
     */
    private final Provider<MapConfiguration> configProvider;

    public DiningReservationFactory(AppModule module,
                                    Provider<Context> contextProvider,
                                    Provider<BubbleFactory> diningReservationPinBubbleCtaProvider,
                                    Provider<MapConfiguration> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.diningReservationPinBubbleCtaProvider = diningReservationPinBubbleCtaProvider;
        this.configProvider = configProvider;
    }

    public static DiningReservationFactory create(AppModule module,
                                                  Provider<Context> contextProvider,
                                                  Provider<BubbleFactory> diningReservationPinBubbleCtaProvider,
                                                  Provider<MapConfiguration> configProvider) {
        return new DiningReservationFactory(module, contextProvider, diningReservationPinBubbleCtaProvider, configProvider);
    }

    public static FacilityConfig provideDiningReservation(AppModule module,
                                                          Context context,
                                                          BubbleFactory factory,
                                                          MapConfiguration config) {
        // A null FacilityConfig from the module throws NullPointerException here rather than in
        // the class that asked for it.
        return Preconditions.checkNotNullFromProvides(module.provideServiceAggregator(context, factory, config));
    }

    @Override
    public FacilityConfig get() {
        // Each call draws a Context, a BubbleFactory and a MapConfiguration afresh, left to right,
        // before invoking the module.
        return provideDiningReservation(module, contextProvider.get(), diningReservationPinBubbleCtaProvider.get(), configProvider.get());
    }
}
