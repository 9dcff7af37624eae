/*
 * Builds CommerceService instances by resolving an AuthTokenManager and an HKDLRetrofitManager
 * from their providers and passing both to the constructor. create() wraps the two providers in a
 * factory for later get() calls. newInstance() builds the service directly from dependencies the
 * caller has already resolved.
 */
package com.evtetec.commerce.hkdlcommercelib.repos.services;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;
import com.evtetec.hkdlcore.networks.AuthTokenManager;

import javax.inject.Provider;

public final class CommerceService_Factory implements Factory<CommerceService> {
    private final Provider<AuthTokenManager> authTokenManagerProvider;
    private final Provider<HKDLRetrofitManager> retrofitManagerProvider;

    public CommerceService_Factory(Provider<AuthTokenManager> provider, Provider<HKDLRetrofitManager> provider2) {
        this.authTokenManagerProvider = provider;
        this.retrofitManagerProvider = provider2;
    }

    @Override // javax.inject.Provider
    public CommerceService get() {
        // Both providers are resolved on every call, so each get() returns a new CommerceService;
        // whether the two dependencies are shared depends on the providers themselves.
        return newInstance(this.authTokenManagerProvider.get(), this.retrofitManagerProvider.get());
    }

    public static CommerceService_Factory create(Provider<AuthTokenManager> provider, Provider<HKDLRetrofitManager> provider2) {
        return new CommerceService_Factory(provider, provider2);
    }

    public static CommerceService newInstance(AuthTokenManager authTokenManager, HKDLRetrofitManager hKDLRetrofitManager) {
        return new CommerceService(authTokenManager, hKDLRetrofitManager);
    }
}
