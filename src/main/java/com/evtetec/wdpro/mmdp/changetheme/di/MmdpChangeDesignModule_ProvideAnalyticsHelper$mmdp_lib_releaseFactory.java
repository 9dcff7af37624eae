/*
 * Builds the MmdpChangeThemeAnalyticsHelper that Dagger injects by passing a caller-class String
 * and an AnalyticsHelper, both pulled from providers, to the module's
 * provideAnalyticsHelper$mmdp_lib_release. Each get call reads both providers and calls the module
 * again, so any reuse of the helper is left to the module or to component scoping.
 */
package com.evtetec.wdpro.mmdp.changetheme.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeAnalyticsHelper;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpChangeDesignModule_ProvideAnalyticsHelper$mmdp_lib_releaseFactory implements Factory<MmdpChangeThemeAnalyticsHelper> {
    /**
     * The constructor takes module, caller class, then analytics helper, which differs from the
     * field order. create and the static provide method follow the constructor order.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<String> callerClassProvider;
    private final MmdpChangeDesignModule module;

    public MmdpChangeDesignModule_ProvideAnalyticsHelper$mmdp_lib_releaseFactory(MmdpChangeDesignModule module, Provider<String> callerClassProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.module = module;
        this.callerClassProvider = callerClassProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static MmdpChangeDesignModule_ProvideAnalyticsHelper$mmdp_lib_releaseFactory create(MmdpChangeDesignModule module, Provider<String> callerClassProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new MmdpChangeDesignModule_ProvideAnalyticsHelper$mmdp_lib_releaseFactory(module, callerClassProvider, analyticsHelperProvider);
    }

    public static MmdpChangeThemeAnalyticsHelper provideAnalyticsHelper$mmdp_lib_release(MmdpChangeDesignModule instance, String callerClass, AnalyticsHelper analyticsHelper) {
        // A null helper from the module fails here with NullPointerException instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsHelper$mmdp_lib_release(callerClass, analyticsHelper));
    }

    @Override // javax.inject.Provider
    public MmdpChangeThemeAnalyticsHelper get() {
        return provideAnalyticsHelper$mmdp_lib_release(this.module, this.callerClassProvider.get(), this.analyticsHelperProvider.get());
    }
}
