/*
 * Provides the DasVasApiClient interface through FdsServicesModule.providesFdsVasApiClient, taking
 * an FdsEnvironment instead of the MAServicesEnvironment that DasVasApiClientImpl_Factory takes.
 * No decoder, encoder or controller configuration is passed here. get resolves five dependencies
 * in order: the HTTP client, the environment, the device time, the auth interceptor provider and
 * the header provider. It then calls the module method and null-checks the result.
 */
package com.evtetec.wdpro.ma.das.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;
import com.evtetec.wdpro.ma.das.services.environments.FdsEnvironment;
import com.evtetec.wdpro.ma.services.commons.DeviceTime;
import com.evtetec.wdpro.ma.services.di.AuthInterceptorProvider;
import com.evtetec.wdpro.ma.services.di.MAHeaderProvider;

import javax.inject.Provider;

public final class FdsServicesModule_ProvidesFdsVasApiClientFactory implements Factory<DasVasApiClient> {
    private final Provider<AuthInterceptorProvider> authInterceptorProvider;
    private final Provider<DeviceTime> deviceTimeProvider;
    private final Provider<FdsEnvironment> environmentProvider;
    private final Provider<MAHeaderProvider> headerProvider;
    private final Provider<HttpApiClient> httpApiClientProvider;
    /**
     * The module object is kept directly and reused on every get; only the five dependencies go
     * through providers.
     */
    private final FdsServicesModule module;

    public FdsServicesModule_ProvidesFdsVasApiClientFactory(FdsServicesModule fdsServicesModule, Provider<HttpApiClient> provider, Provider<FdsEnvironment> provider2, Provider<DeviceTime> provider3, Provider<AuthInterceptorProvider> provider4, Provider<MAHeaderProvider> provider5) {
        this.module = fdsServicesModule;
        this.httpApiClientProvider = provider;
        this.environmentProvider = provider2;
        this.deviceTimeProvider = provider3;
        this.authInterceptorProvider = provider4;
        this.headerProvider = provider5;
    }

    public static FdsServicesModule_ProvidesFdsVasApiClientFactory create(FdsServicesModule fdsServicesModule, Provider<HttpApiClient> provider, Provider<FdsEnvironment> provider2, Provider<DeviceTime> provider3, Provider<AuthInterceptorProvider> provider4, Provider<MAHeaderProvider> provider5) {
        return new FdsServicesModule_ProvidesFdsVasApiClientFactory(fdsServicesModule, provider, provider2, provider3, provider4, provider5);
    }

    public static DasVasApiClient providesFdsVasApiClient(FdsServicesModule fdsServicesModule, HttpApiClient httpApiClient, FdsEnvironment fdsEnvironment, DeviceTime deviceTime, AuthInterceptorProvider authInterceptorProvider, MAHeaderProvider maHeaderProvider) {
        // The module method's return value must be non-null; otherwise checkNotNullFromProvides
        // throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(fdsServicesModule.providesFdsVasApiClient(httpApiClient, fdsEnvironment, deviceTime, authInterceptorProvider, maHeaderProvider));
    }

    @Override // javax.inject.Provider
    public DasVasApiClient get() {
        // Each call resolves all five providers again, so the module method runs once per get with
        // freshly requested arguments.
        return providesFdsVasApiClient(this.module, this.httpApiClientProvider.get(), this.environmentProvider.get(), this.deviceTimeProvider.get(), this.authInterceptorProvider.get(), this.headerProvider.get());
    }
}
