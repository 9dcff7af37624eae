/*
 * Creates MmdpLandingAnalyticsHelper objects by taking an AnalyticsHelper and a calling-class
 * String from two providers and passing them to the constructor. Nothing is cached: every get()
 * asks both providers again and returns a new helper.
 */
package com.evtetec.wdpro.mmdp.landing.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpLandingAnalyticsHelper_Factory implements Factory<MmdpLandingAnalyticsHelper> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<String> callingClassProvider;

    public MmdpLandingAnalyticsHelper_Factory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> callingClassProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.callingClassProvider = callingClassProvider;
    }

    @Override
    public MmdpLandingAnalyticsHelper get() {
        // The providers are read left to right, analytics helper first, in the constructor's
        // parameter order. Neither value is null-checked here; any null is passed straight into
        // the constructor.
        return newInstance(analyticsHelperProvider.get(), callingClassProvider.get());
    }

    public static MmdpLandingAnalyticsHelper_Factory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<String> callingClassProvider) {
        return new MmdpLandingAnalyticsHelper_Factory(analyticsHelperProvider, callingClassProvider);
    }

    public static MmdpLandingAnalyticsHelper newInstance(AnalyticsHelper analyticsHelper, String callingClass) {
        return new MmdpLandingAnalyticsHelper(analyticsHelper, callingClass);
    }
}
