package com.evtetec.commerce.hkdlcommercelib.domain;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.hkdlcore.networks.AuthTokenManager;

public final class WebPaymentUseCase_Factory implements e_2<WebPaymentUseCase> {
    private final j_2<AuthTokenManager> authTokenManagerProvider;

    @Override
    public WebPaymentUseCase get() {
        return newInstance(this.authTokenManagerProvider.get());
    }

    private WebPaymentUseCase_Factory(j_2<AuthTokenManager> authTokenManagerProvider) {
        this.authTokenManagerProvider = authTokenManagerProvider;
    }

    public static WebPaymentUseCase_Factory create(j_2<AuthTokenManager> authTokenManagerProvider) {
        return new WebPaymentUseCase_Factory(authTokenManagerProvider);
    }

    public static WebPaymentUseCase newInstance(AuthTokenManager authTokenManager) {
        return new WebPaymentUseCase(authTokenManager);
    }
}
