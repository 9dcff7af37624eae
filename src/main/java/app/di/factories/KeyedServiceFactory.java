/*
 * Supplies an OrderDetailRepository for injection. Each get() call pulls a
 * RemoteOrderDetailDataSource from the provider and wraps it in a new repository. Whether that
 * data source is shared depends on the provider's scope.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyedServiceFactory implements Factory<OrderDetailRepository> {
    private final Provider<RemoteOrderDetailDataSource> provider;

    public KeyedServiceFactory(Provider<RemoteOrderDetailDataSource> provider) {
        this.provider = provider;
    }

    public static KeyedServiceFactory create(Provider<RemoteOrderDetailDataSource> orderDetailDataSource) {
        return new KeyedServiceFactory(orderDetailDataSource);
    }

    /**
     * Builds the repository directly from an existing data source, without a provider.
     */
    public static OrderDetailRepository newInstance(RemoteOrderDetailDataSource orderDetailDataSource) {
        return new OrderDetailRepository(orderDetailDataSource);
    }

    @Override
    public OrderDetailRepository get() {
        return newInstance(provider.get());
    }
}
