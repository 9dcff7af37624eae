/*
 * Hands Dagger a LinearLayoutManager built by the module's provideLinearLayout$mmdp_lib_release
 * from a Context taken from the provider. Every get call asks the module again, so each call
 * yields whatever the module returns, which is a new manager if it constructs one.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MmdpChangeDesignModule_ProvideLinearLayout$mmdp_lib_releaseFactory implements Factory<LinearLayoutManager> {
    /**
     * The Context is read lazily in get, not in the constructor, so it is resolved only when a
     * manager is requested.
     */
    private final Provider<Context> contextProvider;
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvideLinearLayout$mmdp_lib_releaseFactory(MmdpChangeDesignModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MmdpChangeDesignModule_ProvideLinearLayout$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module, Provider<Context> contextProvider) {
        return new MmdpChangeDesignModule_ProvideLinearLayout$mmdp_lib_releaseFactory(module, contextProvider);
    }

    public static LinearLayoutManager provideLinearLayout$mmdp_lib_release(MmdpChangeDesignModule instance, Context context) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException here
        // instead of letting null reach the injected field.
        return Preconditions.checkNotNullFromProvides(instance.provideLinearLayout$mmdp_lib_release(context));
    }

    @Override // javax.inject.Provider
    public LinearLayoutManager get() {
        return provideLinearLayout$mmdp_lib_release(this.module, this.contextProvider.get());
    }
}
