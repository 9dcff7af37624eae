/*
 * Dagger factory that builds an ApiPageCache from a config fetcher provider and a config manager
 * provider.
 */
package app.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.auth.client.ConfigFetcher;
import app.facility4.AppConfigManager;

public final class ApiPageCacheFactory implements Factory<ApiPageCache> {
    private final Provider<ConfigFetcher> apiClientProvider;

    private final Provider<AppConfigManager> vendomaticProvider;

    public ApiPageCacheFactory(Provider<ConfigFetcher> apiClientProvider, Provider<AppConfigManager> vendomaticProvider) {
        this.apiClientProvider = apiClientProvider;
        this.vendomaticProvider = vendomaticProvider;
    }

    public static ApiPageCacheFactory create(Provider<ConfigFetcher> apiClientProvider, Provider<AppConfigManager> vendomaticProvider) {
        return new ApiPageCacheFactory(apiClientProvider, vendomaticProvider);
    }

    /**
     * Builds directly from ready instances without touching the providers; get routes through it.
     */
    public static ApiPageCache newInstance(ConfigFetcher apiClient, AppConfigManager vendomatic) {
        return new ApiPageCache(apiClient, vendomatic);
    }

    @Override
    public ApiPageCache get() {
        // Calls both providers and constructs a new ApiPageCache on every call; whether the
        // dependencies are shared depends on the providers' bindings.
        return newInstance(apiClientProvider.get(), vendomaticProvider.get());
    }
}
