/*
 * Gives Dagger HKDLHttpWithAkamaiHeaderManager objects built from four providers: application
 * Context, HttpApiClient, HKDLRetrofitManager and HKDLCoreEnvironmentProvider. The factory stores
 * the providers. Each get resolves them through provideInstance and calls the constructor with the
 * values in that order. newHKDLHttpWithAkamaiHeaderManager takes the four values directly.
 */
package com.evtetec.hkdlcore.di.managers;

import android.content.Context;

import com.evtetec.hkdlcore.di.interfaces.HKDLCoreEnvironmentProvider;
import com.evtetec.wdpro.httpclient.HttpApiClient;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HKDLHttpWithAkamaiHeaderManager_Factory implements Factory<HKDLHttpWithAkamaiHeaderManager> {
    private final Provider<Context> applicationContextProvider;

    /**
     * The HTTP client is resolved per get call; whether the same client is shared across managers
     * depends on its binding.
     */
    private final Provider<HttpApiClient> httpApiClientProvider;

    /**
     * HKDLRetrofitManager is another type in this package, and its own provider runs during
     * provideInstance. Any cost of building it is therefore paid when this manager is requested,
     * not when the factory is created.
     */
    private final Provider<HKDLRetrofitManager> retrofitManagerProvider;

    /**
     * Supplies the environment object passed as the last constructor argument.
     */
    private final Provider<HKDLCoreEnvironmentProvider> envProvider;

    public HKDLHttpWithAkamaiHeaderManager_Factory(
            Provider<Context> applicationContextProvider,
            Provider<HttpApiClient> httpApiClientProvider,
            Provider<HKDLRetrofitManager> retrofitManagerProvider,
            Provider<HKDLCoreEnvironmentProvider> envProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.httpApiClientProvider = httpApiClientProvider;
        this.retrofitManagerProvider = retrofitManagerProvider;
        this.envProvider = envProvider;
    }

    @Override
    public HKDLHttpWithAkamaiHeaderManager get() {
        return provideInstance(
                applicationContextProvider, httpApiClientProvider, retrofitManagerProvider, envProvider);
    }

    public static HKDLHttpWithAkamaiHeaderManager_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<HttpApiClient> httpApiClientProvider,
            Provider<HKDLRetrofitManager> retrofitManagerProvider,
            Provider<HKDLCoreEnvironmentProvider> envProvider) {
        return new HKDLHttpWithAkamaiHeaderManager_Factory(
                applicationContextProvider, httpApiClientProvider, retrofitManagerProvider, envProvider);
    }

    public static HKDLHttpWithAkamaiHeaderManager newHKDLHttpWithAkamaiHeaderManager(
            Context applicationContext,
            HttpApiClient httpApiClient,
            HKDLRetrofitManager retrofitManager,
            HKDLCoreEnvironmentProvider env) {
        return new HKDLHttpWithAkamaiHeaderManager(
                applicationContext, httpApiClient, retrofitManager, env);
    }

    public static HKDLHttpWithAkamaiHeaderManager provideInstance(
            Provider<Context> applicationContextProvider,
            Provider<HttpApiClient> httpApiClientProvider,
            Provider<HKDLRetrofitManager> retrofitManagerProvider,
            Provider<HKDLCoreEnvironmentProvider> envProvider) {
        // The providers are asked left to right: context, HTTP client, retrofit manager,
        // environment. An exception in one leaves the later ones uncalled and no manager is built.
        return new HKDLHttpWithAkamaiHeaderManager(
                applicationContextProvider.get(),
                httpApiClientProvider.get(),
                retrofitManagerProvider.get(),
                envProvider.get());
    }
}
