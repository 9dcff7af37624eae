/*
 * Builds OrderDetailUseCase objects for Dagger from two providers, one for
 * ProfileSessionRepository and one for OrderDetailRepository. create wraps the providers in a
 * factory, and get routes through provideInstance, which takes one value from each provider and
 * passes them to the constructor in that order. newOrderDetailUseCase skips providers entirely for
 * callers that already hold both repositories.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import com.evtetec.commerce.hkdlcommercelib.data.repository.OrderDetailRepository;
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderDetailUseCase_Factory implements Factory<OrderDetailUseCase> {
    /**
     * The provider is kept unresolved, so building the factory asks for no repository; one is
     * requested only when get or provideInstance runs.
     */
    private final Provider<ProfileSessionRepository> profileSessionRepositoryProvider;

    private final Provider<OrderDetailRepository> orderDetailRepositoryProvider;

    public OrderDetailUseCase_Factory(
            Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
            Provider<OrderDetailRepository> orderDetailRepositoryProvider) {
        this.profileSessionRepositoryProvider = profileSessionRepositoryProvider;
        this.orderDetailRepositoryProvider = orderDetailRepositoryProvider;
    }

    @Override
    public OrderDetailUseCase get() {
        return provideInstance(profileSessionRepositoryProvider, orderDetailRepositoryProvider);
    }

    public static OrderDetailUseCase_Factory create(
            Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
            Provider<OrderDetailRepository> orderDetailRepositoryProvider) {
        return new OrderDetailUseCase_Factory(
                profileSessionRepositoryProvider, orderDetailRepositoryProvider);
    }

    public static OrderDetailUseCase newOrderDetailUseCase(
            ProfileSessionRepository profileSessionRepository,
            OrderDetailRepository orderDetailRepository) {
        return new OrderDetailUseCase(profileSessionRepository, orderDetailRepository);
    }

    public static OrderDetailUseCase provideInstance(
            Provider<ProfileSessionRepository> profileSessionRepositoryProvider,
            Provider<OrderDetailRepository> orderDetailRepositoryProvider) {
        // Java evaluates arguments left to right, so the session repository is obtained before the
        // order-detail repository; if the first provider throws, the second is never asked.
        return new OrderDetailUseCase(
                profileSessionRepositoryProvider.get(), orderDetailRepositoryProvider.get());
    }
}
