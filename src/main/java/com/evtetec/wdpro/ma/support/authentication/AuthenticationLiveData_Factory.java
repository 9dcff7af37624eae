/*
 * Builds AuthenticationLiveData objects for dependency injection, taking the Bus each one needs
 * from the supplied provider.
 */
package com.evtetec.wdpro.ma.support.authentication;

import dagger.internal.Factory;

import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class AuthenticationLiveData_Factory implements Factory<AuthenticationLiveData> {
    private final Provider<Bus> busProvider;

    @Override
    public AuthenticationLiveData get() {
        // Each call asks the provider for a Bus and constructs a new AuthenticationLiveData, and
        // nothing is cached in this factory.
        return newInstance(this.busProvider.get());
    }

    public AuthenticationLiveData_Factory(Provider<Bus> busProvider) {
        this.busProvider = busProvider;
    }

    public static AuthenticationLiveData_Factory create(Provider<Bus> busProvider) {
        return new AuthenticationLiveData_Factory(busProvider);
    }

    public static AuthenticationLiveData newInstance(Bus bus) {
        return new AuthenticationLiveData(bus);
    }
}
