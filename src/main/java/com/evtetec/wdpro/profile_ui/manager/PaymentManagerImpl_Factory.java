/*
 * Builds a PaymentManagerImpl around a PaymentApiClient. newPaymentManagerImpl takes a client that
 * is already resolved, while provideInstance and get first pull one from a provider.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.service.business.PaymentApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PaymentManagerImpl_Factory
implements Factory<PaymentManagerImpl> {
    private final Provider<PaymentApiClient> paymentApiClientProvider;

    public PaymentManagerImpl_Factory(Provider<PaymentApiClient> provider) {
        this.paymentApiClientProvider = provider;
    }

    public static PaymentManagerImpl_Factory create(Provider<PaymentApiClient> provider) {
        return new PaymentManagerImpl_Factory(provider);
    }

    public static PaymentManagerImpl newPaymentManagerImpl(PaymentApiClient paymentApiClient) {
        return new PaymentManagerImpl(paymentApiClient);
    }

    public static PaymentManagerImpl provideInstance(Provider<PaymentApiClient> provider) {
        return new PaymentManagerImpl(provider.get());
    }

    @Override
    public PaymentManagerImpl get() {
        // Each call asks the provider for a client and constructs a new PaymentManagerImpl, and
        // nothing is kept between calls.
        return new PaymentManagerImpl(this.paymentApiClientProvider.get());
    }
}
