/*
 * Supplies a ViewHolderDelegate by handing a DisclaimerTextDA, taken from its provider, to
 * MmdpLearnMoreModule's provideDisclaimerTextDA$mmdp_lib_release. The result is typed as the
 * wildcard ViewHolderDelegate<?, ?>, matching the value type of the Integer-keyed delegate map
 * used by LearnMoreAdapter_Factory.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.DisclaimerTextDA;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLearnMoreModule module;

    private final Provider<DisclaimerTextDA> disclaimerTextDAProvider;

    public MmdpLearnMoreModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory(MmdpLearnMoreModule module, Provider<DisclaimerTextDA> disclaimerTextDAProvider) {
        this.module = module;
        this.disclaimerTextDAProvider = disclaimerTextDAProvider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // Resolves the DisclaimerTextDA each time, then lets the stored module turn it into the
        // delegate.
        return provideDisclaimerTextDA$mmdp_lib_release(module, disclaimerTextDAProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module, Provider<DisclaimerTextDA> disclaimerTextDAProvider) {
        return new MmdpLearnMoreModule_ProvideDisclaimerTextDA$mmdp_lib_releaseFactory(module, disclaimerTextDAProvider);
    }

    public static ViewHolderDelegate<?, ?> provideDisclaimerTextDA$mmdp_lib_release(MmdpLearnMoreModule instance, DisclaimerTextDA disclaimerTextDA) {
        // The module result must be non-null; otherwise checkNotNull throws NullPointerException.
        return Preconditions.checkNotNull(instance.provideDisclaimerTextDA$mmdp_lib_release(disclaimerTextDA));
    }
}
