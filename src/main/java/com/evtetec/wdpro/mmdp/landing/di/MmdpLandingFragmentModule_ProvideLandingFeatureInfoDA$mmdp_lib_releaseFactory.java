/*
 * Exposes a FeatureListDA as a wildcard ViewHolderDelegate by passing it through the module. The
 * provider's FeatureListDA is fetched on each get(), handed to the module, and the module's return
 * value is null-checked before it is returned.
 */
package com.evtetec.wdpro.mmdp.landing.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.landing.adapter.FeatureListDA;

import javax.inject.Provider;

public final class MmdpLandingFragmentModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLandingFragmentModule module;
    private final Provider<FeatureListDA> featureListDAProvider;

    public MmdpLandingFragmentModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory(MmdpLandingFragmentModule module, Provider<FeatureListDA> featureListDAProvider) {
        this.module = module;
        this.featureListDAProvider = featureListDAProvider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // The provider is read fresh on each call; no delegate is cached in the factory.
        return provideLandingFeatureInfoDA$mmdp_lib_release(module, featureListDAProvider.get());
    }

    public static MmdpLandingFragmentModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory create(MmdpLandingFragmentModule module, Provider<FeatureListDA> featureListDAProvider) {
        return new MmdpLandingFragmentModule_ProvideLandingFeatureInfoDA$mmdp_lib_releaseFactory(module, featureListDAProvider);
    }

    public static ViewHolderDelegate<?, ?> provideLandingFeatureInfoDA$mmdp_lib_release(MmdpLandingFragmentModule module, FeatureListDA featureListDA) {
        // Only the module's output is checked; a null there throws NullPointerException, and the
        // FeatureListDA argument is used as given.
        return Preconditions.checkNotNullFromProvides(module.provideLandingFeatureInfoDA$mmdp_lib_release(featureListDA));
    }
}
