/*
 * Creates MmdpLearnMoreAnalyticsHelper instances from a Provider of a String and a Provider of
 * AnalyticsHelper. get() resolves the String first, then the AnalyticsHelper, and passes both to
 * newInstance. newInstance calls the helper constructor in that same order.
 */
package com.evtetec.wdpro.mmdp.learnmore.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class MmdpLearnMoreAnalyticsHelper_Factory implements Factory<MmdpLearnMoreAnalyticsHelper> {
    /**
     * Both providers are kept for the factory's lifetime and asked again on every get(), so each
     * helper gets fresh lookups.
     */
    private final Provider<String> callingClassProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public MmdpLearnMoreAnalyticsHelper_Factory(Provider<String> callingClassProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.callingClassProvider = callingClassProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    @Override
    public MmdpLearnMoreAnalyticsHelper get() {
        return newInstance(callingClassProvider.get(), analyticsHelperProvider.get());
    }

    public static MmdpLearnMoreAnalyticsHelper_Factory create(Provider<String> callingClassProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new MmdpLearnMoreAnalyticsHelper_Factory(callingClassProvider, analyticsHelperProvider);
    }

    public static MmdpLearnMoreAnalyticsHelper newInstance(String callingClass, AnalyticsHelper analyticsHelper) {
        return new MmdpLearnMoreAnalyticsHelper(callingClass, analyticsHelper);
    }
}
