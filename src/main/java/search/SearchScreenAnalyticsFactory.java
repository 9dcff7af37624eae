/*
 * Dagger factory that builds a SearchAnalyticsTracker from an AnalyticsHelper. Each get() call
 * resolves the helper from its provider and passes it through newInstance.
 */
package search;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

public final class SearchScreenAnalyticsFactory implements Factory<SearchAnalyticsTracker> {
    private final Provider<AnalyticsHelper> helperProvider;

    public SearchScreenAnalyticsFactory(Provider<AnalyticsHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    public static SearchScreenAnalyticsFactory create(Provider<AnalyticsHelper> helperProvider) {
        return new SearchScreenAnalyticsFactory(helperProvider);
    }

    public static SearchAnalyticsTracker newInstance(AnalyticsHelper helper) {
        return new SearchAnalyticsTracker(helper);
    }

    @Override
    public SearchAnalyticsTracker get() {
        // Builds a new tracker on each call; this class caches nothing, so any sharing comes from
        // the component's scoping.
        return newInstance(helperProvider.get());
    }
}
