/*
 * Supplies a RemoteCollectableDataSource by handing a NetworkManager to
 * HKDLProfileUIModule.provideCollectableDataSource. The instance holds the module and a
 * NetworkManager provider, and get() resolves the provider and calls the static helper, which can
 * also be called directly.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.managers.NetworkManager;
import com.evtetec.hkdlprofile.data.datasource.RemoteCollectableDataSource;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideCollectableDataSourceFactory implements Factory<RemoteCollectableDataSource> {
    private final HKDLProfileUIModule module;
    private final Provider<NetworkManager> networkManagerProvider;

    public HKDLProfileUIModule_ProvideCollectableDataSourceFactory(HKDLProfileUIModule module, Provider<NetworkManager> networkManagerProvider) {
        this.module = module;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public RemoteCollectableDataSource get() {
        // Nothing is cached here, so each get() resolves the NetworkManager again and runs the
        // module method again.
        return provideCollectableDataSource(module, networkManagerProvider.get());
    }

    public static HKDLProfileUIModule_ProvideCollectableDataSourceFactory create(HKDLProfileUIModule module2, Provider<NetworkManager> networkManagerProvider2) {
        return new HKDLProfileUIModule_ProvideCollectableDataSourceFactory(module2, networkManagerProvider2);
    }

    public static RemoteCollectableDataSource provideCollectableDataSource(HKDLProfileUIModule instance, NetworkManager networkManager) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null data source cannot reach callers.
        return Preconditions.checkNotNullFromProvides(instance.provideCollectableDataSource(networkManager));
    }
}
