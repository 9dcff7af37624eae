/*
 * Supplies a ViewHolderDelegate by passing a FeatureListDA from the landing adapter package,
 * resolved from its provider, to MmdpLearnMoreModule's
 * provideLandingFeatureInfoDA$mmdp_lib_release. Its wildcard type ViewHolderDelegate<?, ?> is the
 * same as the value type of the delegate map LearnMoreAdapter_Factory takes.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.landing.adapter.FeatureListDA;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLearnMoreModule module;

    private final Provider<FeatureListDA> featureListDAProvider;

    public MmdpLearnMoreModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory(MmdpLearnMoreModule module, Provider<FeatureListDA> featureListDAProvider) {
        this.module = module;
        this.featureListDAProvider = featureListDAProvider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // Each call resolves a FeatureListDA from the provider, then lets the stored module
        // produce the delegate.
        return provideLandingFeatureInfoDA$mmdp_lib_release(module, featureListDAProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory create(MmdpLearnMoreModule module, Provider<FeatureListDA> featureListDAProvider) {
        return new MmdpLearnMoreModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory(module, featureListDAProvider);
    }

    public static ViewHolderDelegate<?, ?> provideLandingFeatureInfoDA$mmdp_lib_release(MmdpLearnMoreModule instance, FeatureListDA featureListDA) {
        // checkNotNull throws NullPointerException if the module returns null, so callers never
        // receive a null delegate.
        return Preconditions.checkNotNull(instance.provideLandingFeatureInfoDA$mmdp_lib_release(featureListDA));
    }
}
