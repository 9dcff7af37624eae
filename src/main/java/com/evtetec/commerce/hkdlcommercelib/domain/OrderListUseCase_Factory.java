/*
 * Supplies OrderListUseCase objects to Dagger in the same way as the order-detail factory, from a
 * ProfileSessionRepository provider and an OrderListRepository provider. The factory only stores
 * the providers. Each get hands them to provideInstance, which resolves both and calls the
 * constructor. newOrderListUseCase takes ready repositories for callers that have no providers.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import com.evtetec.commerce.hkdlcommercelib.data.repository.OrderListRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderListUseCase_Factory implements Factory<OrderListUseCase> {
    private final Provider<ProfileSessionRepository> profileSessionRepositoryProvider;

    /**
     * Only read inside get, so a provider that fails does so at lookup time rather than when the
     * factory is created.
     */
    private final Provider<OrderListRepository> orderListRepositoryProvider;

    public OrderListUseCase_Factory(
            Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
            Provider<OrderListRepository> orderListRepositoryProvider) {
        this.profileSessionRepositoryProvider = profileSessionRepositoryProvider;
        this.orderListRepositoryProvider = orderListRepositoryProvider;
    }

    @Override
    public OrderListUseCase get() {
        return provideInstance(profileSessionRepositoryProvider, orderListRepositoryProvider);
    }

    public static OrderListUseCase_Factory create(
            Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
            Provider<OrderListRepository> orderListRepositoryProvider) {
        return new OrderListUseCase_Factory(
                profileSessionRepositoryProvider, orderListRepositoryProvider);
    }

    /**
     * Takes concrete instances, so the caller chooses exactly which repositories the use case
     * receives, with no Provider lookup.
     */
    public static OrderListUseCase newOrderListUseCase(
            ProfileSessionRepository profileSessionRepository,
            OrderListRepository orderListRepository) {
        return new OrderListUseCase(profileSessionRepository, orderListRepository);
    }

    public static OrderListUseCase provideInstance(
            Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
            Provider<OrderListRepository> orderListRepositoryProvider) {
        return new OrderListUseCase(
                profileSessionRepositoryProvider.get(), orderListRepositoryProvider.get());
    }
}
