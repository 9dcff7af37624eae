/*
 * Builds an MmdpGuestPassesDetailRepositoryImpl from the same two dependency types that the
 * digital pass repository factory uses: an MmdpGuestDigitalPassInformationService and a
 * ConnectivityStatusNotifier. The Providers are stored at construction. Each get() resolves both
 * and hands them to newInstance, which calls the constructor directly.
 */
package com.evtetec.wdpro.mmdp.data.repositories.passes;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.connectivity.ConnectivityStatusNotifier;
import com.evtetec.wdpro.mmdp.data.endpoints.MmdpGuestDigitalPassInformationService;

import javax.inject.Provider;

public final class MmdpGuestPassesDetailRepositoryImpl_Factory implements Factory<MmdpGuestPassesDetailRepositoryImpl> {
    /**
     * Supplies the MmdpGuestDigitalPassInformationService that this detail repository receives as
     * its first constructor argument.
     */
    private final Provider<MmdpGuestDigitalPassInformationService> digitalPassInformationServiceProvider;

    private final Provider<ConnectivityStatusNotifier> connectivityStatusNotifierProvider;

    public MmdpGuestPassesDetailRepositoryImpl_Factory(
            Provider<MmdpGuestDigitalPassInformationService> digitalPassInformationServiceProvider,
            Provider<ConnectivityStatusNotifier> connectivityStatusNotifierProvider) {
        this.digitalPassInformationServiceProvider = digitalPassInformationServiceProvider;
        this.connectivityStatusNotifierProvider = connectivityStatusNotifierProvider;
    }

    @Override
    public MmdpGuestPassesDetailRepositoryImpl get() {
        // Resolves the service and then the notifier, and builds a new repository on every call;
        // any reuse has to come from whoever holds this factory.
        return newInstance(digitalPassInformationServiceProvider.get(), connectivityStatusNotifierProvider.get());
    }

    public static MmdpGuestPassesDetailRepositoryImpl_Factory create(
            Provider<MmdpGuestDigitalPassInformationService> digitalPassInformationServiceProvider,
            Provider<ConnectivityStatusNotifier> connectivityStatusNotifierProvider) {
        // Static creation point that matches the constructor and stores both Providers unchanged.
        return new MmdpGuestPassesDetailRepositoryImpl_Factory(digitalPassInformationServiceProvider, connectivityStatusNotifierProvider);
    }

    public static MmdpGuestPassesDetailRepositoryImpl newInstance(MmdpGuestDigitalPassInformationService digitalPassInformationService, ConnectivityStatusNotifier connectivityStatusNotifier) {
        // Passes the two arguments straight to the constructor, service first and notifier second,
        // with no null check here.
        return new MmdpGuestPassesDetailRepositoryImpl(digitalPassInformationService, connectivityStatusNotifier);
    }
}
