/*
 * Supplies a RemoteOrderDetailDataSource for injection. Each get() call takes a NetworkManager
 * from the provider and builds a new data source around it. Whether the manager is shared depends
 * on how its provider is scoped.
 */
package app.di.factories;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManagerFactory implements Factory<RemoteOrderDetailDataSource> {
    private final Provider<NetworkManager> provider;

    public NetworkManagerFactory(Provider<NetworkManager> networkManager) {
        this.provider = networkManager;
    }

    public static NetworkManagerFactory create(Provider<NetworkManager> networkManager) {
        return new NetworkManagerFactory(networkManager);
    }

    /**
     * Builds the data source directly from a NetworkManager the caller already holds.
     */
    public static RemoteOrderDetailDataSource newInstance(NetworkManager networkManager) {
        return new RemoteOrderDetailDataSource(networkManager);
    }

    @Override
    public RemoteOrderDetailDataSource get() {
        return newInstance(provider.get());
    }
}
