/*
 * Supplies the spacer Size to the Dagger graph by asking the module to compute it from a Context
 * taken from the context provider. Each get fetches the Context anew and delegates to the static
 * method, which callers with a Context in hand can call directly.
 */
package com.evtetec.wdpro.mmdp.learnmore.di;

import android.content.Context;

import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.common.model.Size;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpLearnMoreModule_ProvideSpacerWidthAndHeight$mmdp_lib_releaseFactory implements Factory<Size> {
    private final Provider<Context> contextProvider;
    private final MmdpLearnMoreModule module;

    public MmdpLearnMoreModule_ProvideSpacerWidthAndHeight$mmdp_lib_releaseFactory(MmdpLearnMoreModule mmdpLearnMoreModule, Provider<Context> provider) {
        this.module = mmdpLearnMoreModule;
        this.contextProvider = provider;
    }

    @Override
    public Size get() {
        return provideSpacerWidthAndHeight$mmdp_lib_release(this.module, this.contextProvider.get());
    }

    public static MmdpLearnMoreModule_ProvideSpacerWidthAndHeight$mmdp_lib_releaseFactory create(MmdpLearnMoreModule mmdpLearnMoreModule, Provider<Context> provider) {
        return new MmdpLearnMoreModule_ProvideSpacerWidthAndHeight$mmdp_lib_releaseFactory(mmdpLearnMoreModule, provider);
    }

    public static Size provideSpacerWidthAndHeight$mmdp_lib_release(MmdpLearnMoreModule mmdpLearnMoreModule, Context context) {
        // A null Size from the module fails here with a NullPointerException instead of reaching
        // the injected consumer.
        return Preconditions.checkNotNullFromProvides(mmdpLearnMoreModule.provideSpacerWidthAndHeight$mmdp_lib_release(context));
    }
}
