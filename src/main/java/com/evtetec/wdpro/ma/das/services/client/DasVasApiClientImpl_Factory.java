/*
 * Builds DasVasApiClientImpl for Dagger from eight providers covering the HTTP client, request
 * encoding and decoding, the services environment, device time, authentication and headers, and
 * controller configuration. Either create or the constructor stores the providers. Each get
 * resolves all eight in a fixed order and passes them by position to newInstance, which calls the
 * client's constructor. Nothing is cached here, so each get produces a separate client object.
 */
package com.evtetec.wdpro.ma.das.services.client;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.Encoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.ma.services.commons.DeviceTime;
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration;
import com.evtetec.wdpro.ma.services.di.AuthInterceptorProvider;
import com.evtetec.wdpro.ma.services.di.MAHeaderProvider;
import com.evtetec.wdpro.ma.services.environment.MAServicesEnvironment;

import javax.inject.Provider;

public final class DasVasApiClientImpl_Factory implements Factory<DasVasApiClientImpl> {
    private final Provider<ControllerConfiguration> configProvider;
    private final Provider<Decoder> decoderProvider;
    private final Provider<DeviceTime> deviceTimeProvider;
    private final Provider<Encoder> encoderProvider;
    private final Provider<MAServicesEnvironment> environmentProvider;
    private final Provider<HttpApiClient> httpApiClientProvider;
    private final Provider<AuthInterceptorProvider> interceptorProvider;
    private final Provider<MAHeaderProvider> maHeaderProvider;

    /**
     * Providers arrive in the same order as the DasVasApiClientImpl constructor parameters, with
     * the HTTP client first and the configuration last; the order in which the fields are declared
     * differs and plays no role.
     */
    public DasVasApiClientImpl_Factory(Provider<HttpApiClient> provider, Provider<MAServicesEnvironment> provider2, Provider<Decoder> provider3, Provider<Encoder> provider4, Provider<DeviceTime> provider5, Provider<AuthInterceptorProvider> provider6, Provider<MAHeaderProvider> provider7, Provider<ControllerConfiguration> provider8) {
        this.httpApiClientProvider = provider;
        this.environmentProvider = provider2;
        this.decoderProvider = provider3;
        this.encoderProvider = provider4;
        this.deviceTimeProvider = provider5;
        this.interceptorProvider = provider6;
        this.maHeaderProvider = provider7;
        this.configProvider = provider8;
    }

    public static DasVasApiClientImpl_Factory create(Provider<HttpApiClient> provider, Provider<MAServicesEnvironment> provider2, Provider<Decoder> provider3, Provider<Encoder> provider4, Provider<DeviceTime> provider5, Provider<AuthInterceptorProvider> provider6, Provider<MAHeaderProvider> provider7, Provider<ControllerConfiguration> provider8) {
        return new DasVasApiClientImpl_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Usable directly when all eight dependencies are already resolved; the argument order must
     * match the client constructor exactly.
     */
    public static DasVasApiClientImpl newInstance(HttpApiClient httpApiClient, MAServicesEnvironment maServicesEnvironment, Decoder decoder, Encoder encoder, DeviceTime deviceTime, AuthInterceptorProvider authInterceptorProvider, MAHeaderProvider maHeaderProvider, ControllerConfiguration controllerConfiguration) {
        return new DasVasApiClientImpl(httpApiClient, maServicesEnvironment, decoder, encoder, deviceTime, authInterceptorProvider, maHeaderProvider, controllerConfiguration);
    }

    @Override // javax.inject.Provider
    public DasVasApiClientImpl get() {
        // Java evaluates arguments left to right, so the providers are resolved in parameter
        // order, and any side effects of resolving the HTTP client happen before those of
        // resolving the configuration.
        return newInstance(this.httpApiClientProvider.get(), this.environmentProvider.get(), this.decoderProvider.get(), this.encoderProvider.get(), this.deviceTimeProvider.get(), this.interceptorProvider.get(), this.maHeaderProvider.get(), this.configProvider.get());
    }
}
