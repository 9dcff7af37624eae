/*
 * Builds a BlockoutsService for Dagger. Each get() asks its two providers for a ProxyFactory and a
 * BlockoutsInteractor. It passes both to the module's provideCalendarProxy through the static
 * provideFromProxyFactory, which throws NullPointerException if the module yields null.
 */
package app.dashboard.res;

import app.facility.BlockoutsInteractor;
import app.facility.BlockoutsService;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnnualPassBlockoutFactory implements Factory<BlockoutsService> {
    private final Provider<BlockoutsInteractor> annualPassBlockoutManagerProvider;
    private final FacilityUiModule module;
    private final Provider<ProxyFactory> proxyFactoryProvider;

    public AnnualPassBlockoutFactory(FacilityUiModule facilityUiModule, Provider<ProxyFactory> provider, Provider<BlockoutsInteractor> provider2) {
        this.module = facilityUiModule;
        this.proxyFactoryProvider = provider;
        this.annualPassBlockoutManagerProvider = provider2;
    }

    /**
     * Only stores the module and the providers; nothing is resolved until get() is called.
     */
    public static AnnualPassBlockoutFactory create(FacilityUiModule facilityUiModule, Provider<ProxyFactory> provider, Provider<BlockoutsInteractor> provider2) {
        return new AnnualPassBlockoutFactory(facilityUiModule, provider, provider2);
    }

    public static BlockoutsService provideFromProxyFactory(FacilityUiModule facilityUiModule, ProxyFactory proxyFactory, BlockoutsInteractor blockoutsInteractor) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideCalendarProxy(proxyFactory, blockoutsInteractor));
    }

    @Override // javax.inject.Provider
    public BlockoutsService get() {
        // The factory keeps no result, so every call reaches the module again; whether the same
        // service comes back depends on the module and the providers.
        return provideFromProxyFactory(this.module, this.proxyFactoryProvider.get(), this.annualPassBlockoutManagerProvider.get());
    }
}
