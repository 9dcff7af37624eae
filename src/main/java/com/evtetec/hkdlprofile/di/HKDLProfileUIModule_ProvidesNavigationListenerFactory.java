/*
 * Supplies a Navigator.ValdelioLocationCallback by passing an HKDLProfileNavigationListener to
 * HKDLProfileUIModule.providesNavigationListener. This is the last step of the lightbox chain in
 * this package, because the listener itself comes from a LightBoxNavigator. get() resolves the
 * listener provider and calls the static helper.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;
import com.evtetec.wdpro.valdelio.Navigator;

import javax.inject.Provider;

/**
 * Binds Navigator.ValdelioLocationCallback to whatever the module returns for a given
 * HKDLProfileNavigationListener.
 */
public final class HKDLProfileUIModule_ProvidesNavigationListenerFactory implements Factory<Navigator.ValdelioLocationCallback> {
    private final HKDLProfileUIModule module;
    /**
     * Supplies the listener that the profile navigation listener factory builds from a
     * LightBoxNavigator.
     */
    private final Provider<HKDLProfileNavigationListener> navigationListenerProvider;

    public HKDLProfileUIModule_ProvidesNavigationListenerFactory(HKDLProfileUIModule module, Provider<HKDLProfileNavigationListener> navigationListenerProvider2) {
        this.module = module;
        this.navigationListenerProvider = navigationListenerProvider2;
    }

    @Override
    public Navigator.ValdelioLocationCallback get() {
        // Resolving the listener can trigger the whole chain behind it, through the navigator and
        // the session manager down to the session.
        return providesNavigationListener(module, navigationListenerProvider.get());
    }

    public static HKDLProfileUIModule_ProvidesNavigationListenerFactory create(HKDLProfileUIModule module2, Provider<HKDLProfileNavigationListener> navigationListenerProvider2) {
        return new HKDLProfileUIModule_ProvidesNavigationListenerFactory(module2, navigationListenerProvider2);
    }

    public static Navigator.ValdelioLocationCallback providesNavigationListener(HKDLProfileUIModule instance, HKDLProfileNavigationListener navigationListener) {
        // The module's return value is checked for null, and a null callback leads to a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesNavigationListener(navigationListener));
    }
}
