/*
 * Binds the LandingNavigator interface by having the module accept a LandingNavigatorImpl and
 * return the value to inject. Each get() obtains an implementation from its provider, calls the
 * module, and checks that the returned navigator is not null.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.landing.LandingNavigator;
import com.evtetec.wdpro.mmdp.landing.LandingNavigatorImpl;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideLandingNavigator$mmdp_lib_releaseFactory implements Factory<LandingNavigator> {
    private final MmdpLandingFragmentModule module;
    private final Provider<LandingNavigatorImpl> implProvider;

    public MmdpLandingFragmentModule_ProvideLandingNavigator$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<LandingNavigatorImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public LandingNavigator get() {
        // The implementation is requested before the module is called, so the module always
        // receives a provider-built LandingNavigatorImpl.
        return provideLandingNavigator$mmdp_lib_release(module, implProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideLandingNavigator$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<LandingNavigatorImpl> implProvider) {
        return new MmdpLandingFragmentModule_ProvideLandingNavigator$mmdp_lib_releaseFactory(module, implProvider);
    }

    public static LandingNavigator provideLandingNavigator$mmdp_lib_release(MmdpLandingFragmentModule module, LandingNavigatorImpl impl) {
        // A null navigator from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideLandingNavigator$mmdp_lib_release(impl));
    }
}
