/*
 * Produces an HKDLProfileNavigationListener from a LightBoxNavigator using
 * HKDLProfileUIModule.providesProfileNavigationListener. Its output is what the navigation
 * listener factory adapts into a Navigator.ValdelioLocationCallback. get() resolves the navigator
 * and delegates to the static helper.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.LightBoxNavigator;
import com.evtetec.hkdlprofile.listeners.HKDLProfileNavigationListener;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvidesProfileNavigationListenerFactory implements Factory<HKDLProfileNavigationListener> {
    private final Provider<LightBoxNavigator> lightBoxNavigatorProvider;
    private final HKDLProfileUIModule module;

    public HKDLProfileUIModule_ProvidesProfileNavigationListenerFactory(HKDLProfileUIModule module2, Provider<LightBoxNavigator> lightBoxNavigatorProvider2) {
        this.module = module2;
        this.lightBoxNavigatorProvider = lightBoxNavigatorProvider2;
    }

    @Override
    public HKDLProfileNavigationListener get() {
        // No listener is cached, so every call resolves the navigator and runs the module again.
        return providesProfileNavigationListener(this.module, this.lightBoxNavigatorProvider.get());
    }

    public static HKDLProfileUIModule_ProvidesProfileNavigationListenerFactory create(HKDLProfileUIModule module2, Provider<LightBoxNavigator> lightBoxNavigatorProvider2) {
        return new HKDLProfileUIModule_ProvidesProfileNavigationListenerFactory(module2, lightBoxNavigatorProvider2);
    }

    public static HKDLProfileNavigationListener providesProfileNavigationListener(HKDLProfileUIModule instance, LightBoxNavigator lightBoxNavigator) {
        // Throws NullPointerException when the module returns a null listener.
        return Preconditions.checkNotNullFromProvides(instance.providesProfileNavigationListener(lightBoxNavigator));
    }
}
