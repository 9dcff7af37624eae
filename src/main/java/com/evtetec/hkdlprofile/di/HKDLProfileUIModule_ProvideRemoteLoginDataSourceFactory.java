/*
 * Supplies a RemoteLoginDataSource made from a NetworkManager by
 * HKDLProfileUIModule.provideRemoteLoginDataSource. get() resolves the NetworkManager and calls
 * the static helper, whose result is one of the inputs to the ProfileUseCase factory.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.managers.NetworkManager;
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginDataSource;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideRemoteLoginDataSourceFactory implements Factory<RemoteLoginDataSource> {
    private final HKDLProfileUIModule module;
    private final Provider<NetworkManager> networkManagerProvider;

    public HKDLProfileUIModule_ProvideRemoteLoginDataSourceFactory(HKDLProfileUIModule module, Provider<NetworkManager> networkManagerProvider2) {
        this.module = module;
        this.networkManagerProvider = networkManagerProvider2;
    }

    @Override
    public RemoteLoginDataSource get() {
        // The factory keeps no data source, so the module is consulted on every call.
        return provideRemoteLoginDataSource(module, networkManagerProvider.get());
    }

    public static HKDLProfileUIModule_ProvideRemoteLoginDataSourceFactory create(HKDLProfileUIModule module2, Provider<NetworkManager> networkManagerProvider2) {
        return new HKDLProfileUIModule_ProvideRemoteLoginDataSourceFactory(module2, networkManagerProvider2);
    }

    public static RemoteLoginDataSource provideRemoteLoginDataSource(HKDLProfileUIModule instance, NetworkManager networkManager) {
        // Guards against a null return from the module by throwing a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteLoginDataSource(networkManager));
    }
}
