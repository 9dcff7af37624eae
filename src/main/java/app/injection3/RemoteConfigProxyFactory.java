/*
 * Dagger factory for the ConfigFetcher binding. get() resolves the ProxyFactory and the
 * OAuthConfigFetcher, then AppModule.provideProxy wraps the fetcher with proxyFactory.createProxy.
 * Callers therefore receive the proxy, not the OAuthConfigFetcher itself.
 */
package app.injection3;

import com.evtetec.wdpro.midichlorian.ProxyFactory;

import javax.inject.Provider;

import app.auth.client.ConfigFetcher;
import app.auth.client.OAuthConfigFetcher;

public final class RemoteConfigProxyFactory implements dagger.internal.Factory<ConfigFetcher> {
    private final Provider<ProxyFactory> proxyFactoryProvider;

    private final Provider<OAuthConfigFetcher> remoteConfigApiClientProvider;

    public RemoteConfigProxyFactory(Provider<ProxyFactory> proxyFactoryProvider,
                                    Provider<OAuthConfigFetcher> remoteConfigApiClientProvider) {
        this.proxyFactoryProvider = proxyFactoryProvider;
        this.remoteConfigApiClientProvider = remoteConfigApiClientProvider;
    }

    public static RemoteConfigProxyFactory create(Provider<ProxyFactory> proxyFactoryProvider,
                                                  Provider<OAuthConfigFetcher> remoteConfigApiClientProvider) {
        return new RemoteConfigProxyFactory(proxyFactoryProvider, remoteConfigApiClientProvider);
    }

    /**
     * Usable without a factory instance when both arguments are at hand; a null proxy throws
     * NullPointerException.
     */
    public static ConfigFetcher provideRemoteConfigProxy(ProxyFactory proxyFactory,
                                                                     OAuthConfigFetcher remoteConfigApiClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideProxy(proxyFactory, remoteConfigApiClient));
    }

    @Override
    public ConfigFetcher get() {
        // Both providers are queried on each call; the component's @Singleton scoping, not this
        // class, keeps a single proxy.
        return provideRemoteConfigProxy(proxyFactoryProvider.get(), remoteConfigApiClientProvider.get());
    }
}
