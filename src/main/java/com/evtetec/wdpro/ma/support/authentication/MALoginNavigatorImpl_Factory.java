/*
 * Supplies MALoginNavigatorImpl instances through the Dagger Factory interface, taking the
 * LightBoxSessionManager from an injected provider each time one is requested.
 */
package com.evtetec.wdpro.ma.support.authentication;

import dagger.internal.Factory;

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSessionManager;

import javax.inject.Provider;

public final class MALoginNavigatorImpl_Factory implements Factory<MALoginNavigatorImpl> {
    private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

    @Override
    public MALoginNavigatorImpl get() {
        // The session manager is fetched on each get call rather than at construction, so every
        // result is a new navigator wrapping whatever the provider returns at that moment.
        return newInstance(this.lightBoxSessionManagerProvider.get());
    }

    public MALoginNavigatorImpl_Factory(Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
        this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    }

    public static MALoginNavigatorImpl_Factory create(Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
        return new MALoginNavigatorImpl_Factory(lightBoxSessionManagerProvider);
    }

    public static MALoginNavigatorImpl newInstance(LightBoxSessionManager lightBoxSessionManager) {
        return new MALoginNavigatorImpl(lightBoxSessionManager);
    }
}
