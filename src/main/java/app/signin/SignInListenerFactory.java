/*
 * Supplies SignInEventListener objects for Dagger by passing an event bus and an AppSettings
 * instance from two providers into the listener's constructor. Each get() reads both providers and
 * builds a fresh listener. newInstance does the same construction without providers, taking the
 * bus first and the settings second.
 */
package app.signin;

import dagger.internal.Factory;

import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import app.settings.AppSettings;

public final class SignInListenerFactory implements Factory<SignInEventListener> {
    private final Provider<StickyEventBus> busProvider; 
    private final Provider<AppSettings> finderConfigurationProvider; 

    public SignInListenerFactory(Provider<StickyEventBus> busProvider, Provider<AppSettings> finderConfigurationProvider) {
        this.busProvider = busProvider;
        this.finderConfigurationProvider = finderConfigurationProvider;
    }

    public static SignInListenerFactory create(Provider<StickyEventBus> busProvider, Provider<AppSettings> finderConfigurationProvider) {
        return new SignInListenerFactory(busProvider, finderConfigurationProvider);
    }

    public static SignInEventListener newInstance(StickyEventBus bus, AppSettings finderConfiguration) {
        return new SignInEventListener(bus, finderConfiguration);
    }

    @Override
    public SignInEventListener get() {
        // Nothing is cached here, so repeated calls give distinct listeners.
        return newInstance(busProvider.get(), finderConfigurationProvider.get());
    }
}
