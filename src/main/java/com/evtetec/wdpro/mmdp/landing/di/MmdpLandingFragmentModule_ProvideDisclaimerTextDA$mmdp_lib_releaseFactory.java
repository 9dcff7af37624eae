/*
 * Turns a DisclaimerTextDA into an injectable ViewHolderDelegate by routing it through the module.
 * Each get() requests a DisclaimerTextDA from its provider, passes it to the module, and returns
 * the module's result after a null check. The factory keeps no delegate instance between calls.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLandingFragmentModule module;
    private final Provider<DisclaimerTextDA> disclaimerTextDAProvider;

    public MmdpLandingFragmentModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<DisclaimerTextDA> disclaimerTextDAProvider) {
        this.module = module;
        this.disclaimerTextDAProvider = disclaimerTextDAProvider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // The provider is called before the module, so any failure while building the
        // DisclaimerTextDA surfaces here before the module runs.
        return provideDisclaimerTextDA$mmdp_lib_release(module, disclaimerTextDAProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<DisclaimerTextDA> disclaimerTextDAProvider) {
        return new MmdpLandingFragmentModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory(module, disclaimerTextDAProvider);
    }

    public static ViewHolderDelegate<?, ?> provideDisclaimerTextDA$mmdp_lib_release(MmdpLandingFragmentModule module, DisclaimerTextDA disclaimerTextDA) {
        // The returned type hides the delegate's type arguments behind wildcards, unlike the
        // concrete input. A null return from the module raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDisclaimerTextDA$mmdp_lib_release(disclaimerTextDA));
    }
}
