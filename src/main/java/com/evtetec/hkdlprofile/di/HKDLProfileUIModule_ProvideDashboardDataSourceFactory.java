/*
 * Builds a RemoteDashboardDataSource from a NetworkManager through
 * HKDLProfileUIModule.provideDashboardDataSource. create() wraps the module and provider, and
 * get() forwards the resolved NetworkManager to the static provideDashboardDataSource.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.managers.NetworkManager;
import com.evtetec.hkdlprofile.data.datasource.RemoteDashboardDataSource;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideDashboardDataSourceFactory implements Factory<RemoteDashboardDataSource> {
    private final HKDLProfileUIModule module;
    private final Provider<NetworkManager> networkManagerProvider;

    public HKDLProfileUIModule_ProvideDashboardDataSourceFactory(HKDLProfileUIModule module, Provider<NetworkManager> networkManagerProvider) {
        this.module = module;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public RemoteDashboardDataSource get() {
        // Each call resolves the provider and invokes the module anew, because the factory keeps
        // no result of its own.
        return provideDashboardDataSource(module, networkManagerProvider.get());
    }

    public static HKDLProfileUIModule_ProvideDashboardDataSourceFactory create(HKDLProfileUIModule module2, Provider<NetworkManager> networkManagerProvider2) {
        return new HKDLProfileUIModule_ProvideDashboardDataSourceFactory(module2, networkManagerProvider2);
    }

    public static RemoteDashboardDataSource provideDashboardDataSource(HKDLProfileUIModule instance, NetworkManager networkManager) {
        // A null return from the module method becomes a NullPointerException here instead of
        // being passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideDashboardDataSource(networkManager));
    }
}
