/*
 * Provides the Drawable bound as the pass design placeholder by giving a Context from its provider
 * to the module's providePassDesignPlaceholderDrawable$mmdp_lib_release. The Context is fetched on
 * each get call rather than at construction, and the module method runs again every time.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MmdpChangeDesignModule_ProvidePassDesignPlaceholderDrawable$mmdp_lib_releaseFactory implements Factory<Drawable> {
    private final Provider<Context> contextProvider;
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvidePassDesignPlaceholderDrawable$mmdp_lib_releaseFactory(MmdpChangeDesignModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static MmdpChangeDesignModule_ProvidePassDesignPlaceholderDrawable$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module, Provider<Context> contextProvider) {
        return new MmdpChangeDesignModule_ProvidePassDesignPlaceholderDrawable$mmdp_lib_releaseFactory(module, contextProvider);
    }

    public static Drawable providePassDesignPlaceholderDrawable$mmdp_lib_release(MmdpChangeDesignModule instance, Context context) {
        // A null Drawable from the module throws NullPointerException here. A non-null one is
        // returned as is, so whether callers share one Drawable instance depends on the module.
        return Preconditions.checkNotNullFromProvides(instance.providePassDesignPlaceholderDrawable$mmdp_lib_release(context));
    }

    @Override // javax.inject.Provider
    public Drawable get() {
        return providePassDesignPlaceholderDrawable$mmdp_lib_release(this.module, this.contextProvider.get());
    }
}
