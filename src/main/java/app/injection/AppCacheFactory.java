/*
 * Dagger factory for FulfillmentResourceManager: it keeps one provider per constructor argument
 * and, on each get, pulls a value from every provider and passes them in the constructor's order.
 * The constructor and create only store providers, and nothing is resolved until get runs.
 */
package app.injection;

import android.content.Context;

import dagger.internal.Factory;

import app.factory.ListingByStoreUseCase;
import app.factory.OrderDetailUseCase;
import app.factory.OrderListUseCase;
import app.factory.ProfileSessionUseCase2;
import app.factory.UiConfigUseCase2;
import app.di.providers.StandardRemoteAssetsUseCase2;

import javax.inject.Provider;

public final class AppCacheFactory implements Factory<FulfillmentResourceManager> {
    private final Provider<Context> contextProvider;
    /**
     * Provider field names do not match their types; for example cachePolicyProvider supplies
     * StandardRemoteAssetsUseCase2 and fetcherProvider supplies ProfileSessionUseCase2, so go by
     * the generic type when wiring.
     */
    private final Provider<StandardRemoteAssetsUseCase2> cachePolicyProvider;
    private final Provider<OrderListUseCase> pageStoreProvider;
    private final Provider<OrderDetailUseCase> loaderProvider;
    private final Provider<UiConfigUseCase2> eventBusProvider;
    private final Provider<ListingByStoreUseCase> configProvider;
    private final Provider<ProfileSessionUseCase2> fetcherProvider;

    /**
     * Arguments are stored unchanged; the seven provider types are all distinct, so passing one in
     * the wrong position fails to compile rather than mixing dependencies.
     */
    public AppCacheFactory(Provider<Context> contextProvider,
                           Provider<StandardRemoteAssetsUseCase2> cachePolicyProvider,
                           Provider<OrderListUseCase> pageStoreProvider,
                           Provider<OrderDetailUseCase> loaderProvider,
                           Provider<UiConfigUseCase2> eventBusProvider,
                           Provider<ListingByStoreUseCase> configProvider,
                           Provider<ProfileSessionUseCase2> fetcherProvider
    ) {
        this.contextProvider = contextProvider;
        this.cachePolicyProvider = cachePolicyProvider;
        this.pageStoreProvider = pageStoreProvider;
        this.loaderProvider = loaderProvider;
        this.eventBusProvider = eventBusProvider;
        this.configProvider = configProvider;
        this.fetcherProvider = fetcherProvider;
    }

    public static AppCacheFactory create(Provider<Context> contextProvider,
                                         Provider<StandardRemoteAssetsUseCase2> cachePolicyProvider,
                                         Provider<OrderListUseCase> pPageStoreProvider,
                                         Provider<OrderDetailUseCase> loaderProvider,
                                         Provider<UiConfigUseCase2> eventBusProvider,
                                         Provider<ListingByStoreUseCase> configProvider,
                                         Provider<ProfileSessionUseCase2> fetcherProvider) {
        return new AppCacheFactory(
                contextProvider,
                cachePolicyProvider,
                pPageStoreProvider,
                loaderProvider,
                eventBusProvider,
                configProvider,
                fetcherProvider);
    }

    /**
     * Builds directly from ready instances; the argument order here must match the
     * FulfillmentResourceManager constructor, and get relies on it through this method.
     */
    public static FulfillmentResourceManager newInstance(Context context, StandardRemoteAssetsUseCase2 cachePolicy,
                                                         OrderListUseCase pageStore, OrderDetailUseCase loader,
                                                         UiConfigUseCase2 eventBus, ListingByStoreUseCase config, ProfileSessionUseCase2 fetcher) {
        return new FulfillmentResourceManager(context, cachePolicy, pageStore, loader, eventBus, config, fetcher);
    }

    @Override
    public FulfillmentResourceManager get() {
        // Resolves the seven providers left to right, once each, and returns a new
        // FulfillmentResourceManager on every call; a provider that throws stops construction
        // before any manager exists.
        return newInstance(contextProvider.get(), cachePolicyProvider.get(),
                pageStoreProvider.get(),
                loaderProvider.get(), eventBusProvider.get(),
                configProvider.get(),  fetcherProvider.get());
    }
}
