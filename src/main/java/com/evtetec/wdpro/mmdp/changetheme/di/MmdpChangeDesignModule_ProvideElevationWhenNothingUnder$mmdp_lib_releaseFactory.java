/*
 * Supplies a Float for the elevation-when-nothing-under binding by giving a Context from its
 * provider to the module's provideElevationWhenNothingUnder$mmdp_lib_release. The Context is
 * fetched only when get runs, not when the factory is built.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MmdpChangeDesignModule_ProvideElevationWhenNothingUnder$mmdp_lib_releaseFactory implements Factory<Float> {
    private final Provider<Context> contextProvider;
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvideElevationWhenNothingUnder$mmdp_lib_releaseFactory(MmdpChangeDesignModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MmdpChangeDesignModule_ProvideElevationWhenNothingUnder$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module, Provider<Context> contextProvider) {
        return new MmdpChangeDesignModule_ProvideElevationWhenNothingUnder$mmdp_lib_releaseFactory(module, contextProvider);
    }

    public static float provideElevationWhenNothingUnder$mmdp_lib_release(MmdpChangeDesignModule instance, Context context) {
        // A primitive float comes back from the module, so no null check is needed. get boxes it
        // into a Float, and the value is recomputed from the Context on every call.
        return instance.provideElevationWhenNothingUnder$mmdp_lib_release(context);
    }

    @Override // javax.inject.Provider
    public Float get() {
        return provideElevationWhenNothingUnder$mmdp_lib_release(this.module, this.contextProvider.get());
    }
}
