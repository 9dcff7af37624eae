/*
 * Builds RemoteAuthTokenUrlDataSource objects for Dagger from a NetworkManager provider held in a
 * final field. Each get() fetches a NetworkManager and hands it to newInstance, which constructs a
 * fresh data source. newInstance can also be called directly when a manager is already available.
 */
package com.evtetec.hkdlprofile.data.datasource;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

public final class RemoteAuthTokenUrlDataSource_Factory implements Factory<RemoteAuthTokenUrlDataSource> {
    private final Provider<NetworkManager> networkManagerProvider;

    @Override
    public RemoteAuthTokenUrlDataSource get() {
        return newInstance(this.networkManagerProvider.get());
    }

    private RemoteAuthTokenUrlDataSource_Factory(Provider<NetworkManager> networkManagerProvider) {
        this.networkManagerProvider = networkManagerProvider;
    }

    public static RemoteAuthTokenUrlDataSource_Factory create(Provider<NetworkManager> networkManagerProvider) {
        return new RemoteAuthTokenUrlDataSource_Factory(networkManagerProvider);
    }

    public static RemoteAuthTokenUrlDataSource newInstance(NetworkManager networkManager) {
        return new RemoteAuthTokenUrlDataSource(networkManager);
    }
}
