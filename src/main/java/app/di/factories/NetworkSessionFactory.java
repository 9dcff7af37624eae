/*
 * Supplies a RemoteOrderListDataSource for injection. Each get() call takes a NetworkManager from
 * the provider and builds a new data source around it. Whether the manager is shared depends on
 * how its provider is scoped.
 */
package app.di.factories;

import com.evtetec.hkdlcore.di.managers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSessionFactory implements Factory<RemoteOrderListDataSource> {
    private final Provider<NetworkManager> provider;

    public NetworkSessionFactory(Provider<NetworkManager> provider) {
        this.provider = provider;
    }

    public static NetworkSessionFactory create(Provider<NetworkManager> networkManager) {
        return new NetworkSessionFactory(networkManager);
    }

    /**
     * Builds the data source directly from a NetworkManager the caller already holds.
     */
    public static RemoteOrderListDataSource newInstance(NetworkManager networkManager) {
        return new RemoteOrderListDataSource(networkManager);
    }

    @Override
    public RemoteOrderListDataSource get() {
        return newInstance(provider.get());
    }
}
