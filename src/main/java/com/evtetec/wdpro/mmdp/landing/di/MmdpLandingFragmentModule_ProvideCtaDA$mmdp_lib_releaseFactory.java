/*
 * Publishes an MmdpCtaDA as a wildcard ViewHolderDelegate by passing the concrete delegate through
 * the module. On each get(), the provider supplies the MmdpCtaDA, the module returns the
 * ViewHolderDelegate to expose, and that result is null-checked before it is handed out.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.MmdpCtaDA;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLandingFragmentModule module;
    private final Provider<MmdpCtaDA> ctaDAProvider;

    public MmdpLandingFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<MmdpCtaDA> ctaDAProvider) {
        this.module = module;
        this.ctaDAProvider = ctaDAProvider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        return provideCtaDA$mmdp_lib_release(module, ctaDAProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<MmdpCtaDA> ctaDAProvider) {
        return new MmdpLandingFragmentModule_ProvideCtaDA$mmdp_lib_releaseFactory(module, ctaDAProvider);
    }

    /**
     * Callers receive the delegate only as ViewHolderDelegate<?, ?>, so its concrete type
     * arguments are not visible through this binding. A null from the module throws
     * NullPointerException.
     */
    public static ViewHolderDelegate<?, ?> provideCtaDA$mmdp_lib_release(MmdpLandingFragmentModule module, MmdpCtaDA ctaDA) {
        return Preconditions.checkNotNullFromProvides(module.provideCtaDA$mmdp_lib_release(ctaDA));
    }
}
