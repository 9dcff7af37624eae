/*
 * Exposes the String returned by MmdpChangeDesignModule's
 * provideAnalyticsCallerClass$mmdp_lib_release to Dagger. The method takes no inputs, so the
 * factory holds only the module.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmdpChangeDesignModule_ProvideAnalyticsCallerClass$mmdp_lib_releaseFactory implements Factory<String> {
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvideAnalyticsCallerClass$mmdp_lib_releaseFactory(MmdpChangeDesignModule module) {
        this.module = module;
    }

    public static MmdpChangeDesignModule_ProvideAnalyticsCallerClass$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module) {
        return new MmdpChangeDesignModule_ProvideAnalyticsCallerClass$mmdp_lib_releaseFactory(module);
    }

    public static String provideAnalyticsCallerClass$mmdp_lib_release(MmdpChangeDesignModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null caller class never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsCallerClass$mmdp_lib_release());
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideAnalyticsCallerClass$mmdp_lib_release(this.module);
    }
}
