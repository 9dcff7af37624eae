/*
 * Supplies a title ViewHolderDelegate to the Dagger graph by taking a TitleDelegateAdapter from
 * its provider and handing it to the module, whose result is exposed as a general
 * ViewHolderDelegate. Each get resolves the adapter again, so whether one adapter instance is
 * shared depends on how that provider is scoped.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.mmdp.common.adapter.TitleDelegateAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideTitleDelegateAdapter$mmdp_lib_releaseFactory implements Factory<ViewHolderDelegate<?, ?>> {
    private final Provider<TitleDelegateAdapter> delegateProvider;
    private final MmdpLearnMoreModule module;

    public MmdpLearnMoreModule_ProvideTitleDelegateAdapter$mmdp_lib_releaseFactory(MmdpLearnMoreModule mmdpLearnMoreModule, Provider<TitleDelegateAdapter> provider) {
        this.module = mmdpLearnMoreModule;
        this.delegateProvider = provider;
    }

    @Override
    public ViewHolderDelegate<?, ?> get() {
        // The provider is called here rather than in the constructor, so the adapter is not
        // created until a delegate is requested.
        return provideTitleDelegateAdapter$mmdp_lib_release(this.module, this.delegateProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideTitleDelegateAdapter$mmdp_lib_releaseFactory create(MmdpLearnMoreModule mmdpLearnMoreModule, Provider<TitleDelegateAdapter> provider) {
        return new MmdpLearnMoreModule_ProvideTitleDelegateAdapter$mmdp_lib_releaseFactory(mmdpLearnMoreModule, provider);
    }

    public static ViewHolderDelegate<?, ?> provideTitleDelegateAdapter$mmdp_lib_release(MmdpLearnMoreModule mmdpLearnMoreModule, TitleDelegateAdapter titleDelegateAdapter) {
        // A null return from the module method is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(mmdpLearnMoreModule.provideTitleDelegateAdapter$mmdp_lib_release(titleDelegateAdapter));
    }
}
