/*
 * Supplies an OrderListRepository for injection. Each get() call pulls a RemoteOrderListDataSource
 * from the provider and wraps it in a new repository. Whether that data source is shared depends
 * on the provider's scope.
 */
package app.di.factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerBoundFactory implements Factory<OrderListRepository> {
    private final Provider<RemoteOrderListDataSource> provider;

    public ManagerBoundFactory(Provider<RemoteOrderListDataSource> provider) {
        this.provider = provider;
    }

    public static ManagerBoundFactory create(Provider<RemoteOrderListDataSource> orderListDataSource) {
        return new ManagerBoundFactory(orderListDataSource);
    }

    /**
     * Builds the repository directly from an existing data source, without a provider.
     */
    public static OrderListRepository newInstance(RemoteOrderListDataSource orderListDataSource) {
        return new OrderListRepository(orderListDataSource);
    }

    @Override
    public OrderListRepository get() {
        return newInstance(provider.get());
    }
}
