package app.dashboard.res;

import app.facility.BrivaNiaPresenter;
import app.facility.ScheduleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

/**
 * Supplies the ScheduleService that the module builds as a proxy around a BrivaNiaPresenter. No
 * instance is kept here, so each get() builds a new one.
 */
public final class BrivaNiaServiceFactory implements Factory<ScheduleService> {
    private final FacilityUiModule module;

    private final Provider<ProxyFactory> proxyFactoryProvider;

    private final Provider<BrivaNiaPresenter> brivaNiaManagerProvider;

    public BrivaNiaServiceFactory(FacilityUiModule module, Provider<ProxyFactory> proxyFactoryProvider,
                                   Provider<BrivaNiaPresenter> brivaNiaManagerProvider) {
        this.module = module;
        this.proxyFactoryProvider = proxyFactoryProvider;
        this.brivaNiaManagerProvider = brivaNiaManagerProvider;
    }

    public static BrivaNiaServiceFactory create(FacilityUiModule module,
                                                 Provider<ProxyFactory> proxyFactoryProvider,
                                                 Provider<BrivaNiaPresenter> brivaNiaManagerProvider) {
        return new BrivaNiaServiceFactory(module, proxyFactoryProvider, brivaNiaManagerProvider);
    }

    /**
     * The proxy factory and the presenter are handed unchanged to module.provideBrivaNiaProxy.
     */
    public static ScheduleService provideBrivaNiaService(FacilityUiModule module, ProxyFactory factory,
                                                          BrivaNiaPresenter brivaNiaPresenter) {
        return Preconditions.checkNotNullFromProvides(module.provideBrivaNiaProxy(factory, brivaNiaPresenter));
    }

    @Override
    public ScheduleService get() {
        // Both providers are asked on every call. The presenter comes from
        // brivaNiaManagerProvider.
        return provideBrivaNiaService(module, proxyFactoryProvider.get(), brivaNiaManagerProvider.get());
    }
}
