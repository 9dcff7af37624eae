/*
 * Supplies WebPaymentUseCase instances to Dagger from a single AuthTokenManager provider. get
 * resolves the provider on every call and passes the value to newInstance, which constructs a new
 * use case.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.networks.AuthTokenManager;

public final class WebPaymentUseCase_Factory implements Factory<WebPaymentUseCase> {
    private final Provider<AuthTokenManager> authTokenManagerProvider;

    @Override
    public WebPaymentUseCase get() {
        return newInstance(this.authTokenManagerProvider.get());
    }

    private WebPaymentUseCase_Factory(Provider<AuthTokenManager> authTokenManagerProvider) {
        this.authTokenManagerProvider = authTokenManagerProvider;
    }

    /**
     * Only stores the provider, and nothing is resolved until get runs.
     */
    public static WebPaymentUseCase_Factory create(Provider<AuthTokenManager> authTokenManagerProvider) {
        return new WebPaymentUseCase_Factory(authTokenManagerProvider);
    }

    public static WebPaymentUseCase newInstance(AuthTokenManager authTokenManager) {
        return new WebPaymentUseCase(authTokenManager);
    }
}
