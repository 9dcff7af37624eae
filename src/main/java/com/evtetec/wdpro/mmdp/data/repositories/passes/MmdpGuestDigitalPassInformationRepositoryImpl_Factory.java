/*
 * Builds an MmdpGuestDigitalPassInformationRepositoryImpl from an
 * MmdpGuestDigitalPassInformationService and a ConnectivityStatusNotifier. Both come from
 * Providers stored at construction. Each get() resolves the two Providers and calls the
 * constructor through newInstance. With no module between them, the object returned is exactly the
 * one the constructor created.
 */
package com.evtetec.wdpro.mmdp.data.repositories.passes;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier;
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpGuestDigitalPassInformationService;

import javax.inject.Provider;

public final class MmdpGuestDigitalPassInformationRepositoryImpl_Factory implements Factory<MmdpGuestDigitalPassInformationRepositoryImpl> {
    private final Provider<MmdpGuestDigitalPassInformationService> digitalPassInformationServiceProvider;

    /**
     * Provider for the ConnectivityStatusNotifier, which is passed as the repository's second
     * constructor argument.
     */
    private final Provider<ConnectivityStatusNotifier> connectivityStatusNotifierProvider;

    public MmdpGuestDigitalPassInformationRepositoryImpl_Factory(
            Provider<MmdpGuestDigitalPassInformationService> digitalPassInformationServiceProvider,
            Provider<ConnectivityStatusNotifier> connectivityStatusNotifierProvider) {
        this.digitalPassInformationServiceProvider = digitalPassInformationServiceProvider;
        this.connectivityStatusNotifierProvider = connectivityStatusNotifierProvider;
    }

    @Override
    public MmdpGuestDigitalPassInformationRepositoryImpl get() {
        // The service is resolved before the notifier. Both Providers are consulted again on every
        // call, so each get() builds a new repository object.
        return newInstance(digitalPassInformationServiceProvider.get(), connectivityStatusNotifierProvider.get());
    }

    public static MmdpGuestDigitalPassInformationRepositoryImpl_Factory create(
            Provider<MmdpGuestDigitalPassInformationService> digitalPassInformationServiceProvider,
            Provider<ConnectivityStatusNotifier> connectivityStatusNotifierProvider) {
        // Only stores the two Providers; neither is resolved until get() is called.
        return new MmdpGuestDigitalPassInformationRepositoryImpl_Factory(digitalPassInformationServiceProvider, connectivityStatusNotifierProvider);
    }

    /**
     * Direct construction path that can also be used without a factory instance. The argument
     * order must match the constructor: service first, notifier second.
     */
    public static MmdpGuestDigitalPassInformationRepositoryImpl newInstance(MmdpGuestDigitalPassInformationService digitalPassInformationService, ConnectivityStatusNotifier connectivityStatusNotifier) {
        return new MmdpGuestDigitalPassInformationRepositoryImpl(digitalPassInformationService, connectivityStatusNotifier);
    }
}
