/*
 * Factory for FinderAnalyticsTracker in the same pattern: get() resolves an AnalyticsHelper and a
 * Context from their providers and passes them to the static newInstance, while create wraps the
 * two providers into a factory.
 */
package analytics2;

import android.content.Context;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

public final class FinderAnalyticsFactory implements Factory<FinderAnalyticsTracker> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;

    public FinderAnalyticsFactory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FinderAnalyticsTracker get() {
        // The providers are read on every get(), and each call builds a new tracker.
        return newInstance(analyticsHelperProvider.get(), contextProvider.get());
    }

    public static FinderAnalyticsFactory create(Provider<AnalyticsHelper> analyticsHelper, Provider<Context> context) {
        return new FinderAnalyticsFactory(analyticsHelper, context);
    }

    public static FinderAnalyticsTracker newInstance(AnalyticsHelper analyticsHelper, Context context) {
        return new FinderAnalyticsTracker(analyticsHelper, context);
    }
}
