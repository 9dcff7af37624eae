/*
 * Supplies a ViewHolderDelegate to the Dagger graph by taking a SpacerDA from its provider and
 * passing it to the learn-more module's spacer method. The module instance is kept for the
 * factory's lifetime. Each get resolves the SpacerDA again and defers to the static method, which
 * callers that already hold a SpacerDA can use directly.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.SpacerDA;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final MmdpLearnMoreModule module;
    private final Provider<SpacerDA> spacerDAMmdpProvider;

    public MmdpLearnMoreModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory(MmdpLearnMoreModule mmdpLearnMoreModule, Provider<SpacerDA> provider) {
        this.module = mmdpLearnMoreModule;
        this.spacerDAMmdpProvider = provider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        return provideLearnMoreSpacer$mmdp_lib_release(this.module, this.spacerDAMmdpProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory create(MmdpLearnMoreModule mmdpLearnMoreModule, Provider<SpacerDA> provider) {
        return new MmdpLearnMoreModule_ProvideLearnMoreSpacer$mmdp_lib_releaseFactory(mmdpLearnMoreModule, provider);
    }

    public static ViewHolderDelegate<?, ?> provideLearnMoreSpacer$mmdp_lib_release(MmdpLearnMoreModule mmdpLearnMoreModule, SpacerDA spacerDA) {
        // A null result from the module method fails here with a NullPointerException, so
        // consumers never receive a null delegate.
        return Preconditions.checkNotNullFromProvides(mmdpLearnMoreModule.provideLearnMoreSpacer$mmdp_lib_release(spacerDA));
    }
}
