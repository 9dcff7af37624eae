/*
 * Dagger factory that builds the DashboardChannelRepository from three inputs: a DashboardDtoDao,
 * an Optional DatabaseStateRegistry and a DashboardSubscriber. get() resolves them in that order
 * and passes them to DashboardModule2.provideWeldeRelManager. The DashboardSubscriber is the type
 * that ChannelHelperFactory produces from the same module class.
 */
package app.di;

import java.util.Optional;

import app.dashboard.store.DashboardDtoDao;
import app.welderel.DashboardChannelRepository;
import app.welderel.DatabaseStateRegistry;
import app.di3.DashboardSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecureRepositoryFactory implements Factory<DashboardChannelRepository> {
    private final DashboardModule2 module;

    /**
     * Supplies the DashboardDtoDao, the module's first argument; it is fetched again on each
     * get().
     */
    private final Provider<DashboardDtoDao> secureRepositoryProvider;

    /**
     * An empty Optional is a valid input here; the factory passes it on without inspecting it and
     * leaves the empty case to the module.
     */
    private final Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider;

    /**
     * Supplies the DashboardSubscriber, the type that ChannelHelperFactory builds from
     * DashboardModule2.
     */
    private final Provider<DashboardSubscriber> channelHelperProvider;

    public SecureRepositoryFactory(DashboardModule2 module,
                                   Provider<DashboardDtoDao> secureRepositoryProvider,
                                   Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider,
                                   Provider<DashboardSubscriber> channelHelperProvider) {
        this.module = module;
        this.secureRepositoryProvider = secureRepositoryProvider;
        this.weldeRelManagerProvider = weldeRelManagerProvider;
        this.channelHelperProvider = channelHelperProvider;
    }

    public static SecureRepositoryFactory create(DashboardModule2 module,
                                                 Provider<DashboardDtoDao> secureRepositoryProvider,
                                                 Provider<Optional<DatabaseStateRegistry>> weldeRelManagerProvider,
                                                 Provider<DashboardSubscriber> channelHelperProvider) {
        return new SecureRepositoryFactory(module, secureRepositoryProvider, weldeRelManagerProvider, channelHelperProvider);
    }

    public static DashboardChannelRepository provideSecureRepository(DashboardModule2 module,
                                                                     DashboardDtoDao secureRepository,
                                                                     Optional<DatabaseStateRegistry> weldeRelManager,
                                                                     DashboardSubscriber channelHelper) {
        // All three values go to the module in declaration order; a null repository throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideWeldeRelManager(secureRepository, weldeRelManager, channelHelper));
    }

    @Override
    public DashboardChannelRepository get() {
        // Each call queries the DAO, registry and subscriber Providers afresh, left to right, so
        // two get() results share nothing unless those bindings are scoped.
        return provideSecureRepository(module, secureRepositoryProvider.get(), weldeRelManagerProvider.get(), channelHelperProvider.get());
    }
}
