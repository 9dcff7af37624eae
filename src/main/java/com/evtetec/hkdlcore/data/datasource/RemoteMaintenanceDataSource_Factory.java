/*
 * Produces a RemoteMaintenanceDataSource backed by a NetworkManager. get() resolves the manager
 * through networkManagerProvider and passes it to newInstance, which constructs a new data source.
 * create() only wraps the provider, so no manager is requested until get() runs.
 */
package com.evtetec.hkdlcore.data.datasource;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import javax.inject.Provider;

public final class RemoteMaintenanceDataSource_Factory implements Factory<RemoteMaintenanceDataSource> {
    private final Provider<NetworkManager> networkManagerProvider;

    public RemoteMaintenanceDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public RemoteMaintenanceDataSource get() {
        return newInstance(networkManagerProvider.get());
    }

    public static RemoteMaintenanceDataSource_Factory create(Provider<NetworkManager> networkManagerProvider) {
        return new RemoteMaintenanceDataSource_Factory(networkManagerProvider);
    }

    /**
     * Static construction path for callers that already have a NetworkManager and need no factory.
     */
    public static RemoteMaintenanceDataSource newInstance(NetworkManager networkManager) {
        return new RemoteMaintenanceDataSource(networkManager);
    }
}
