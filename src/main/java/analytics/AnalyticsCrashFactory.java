/*
 * Builds InstallReferrerHandler objects for Dagger. get() takes a context, an analytics helper and
 * a crash helper from its three providers and passes them to the constructor. Each call of get()
 * asks every provider once and makes a new handler, so any sharing of a handler comes from how it
 * is bound elsewhere, not from this class.
 */
package analytics;

import android.content.Context;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class AnalyticsCrashFactory implements dagger.internal.Factory<InstallReferrerHandler> {
    private final Provider<Context> contextProvider; 
    private final Provider<AnalyticsHelper> analyticsHelperProvider; 
    private final Provider<CrashHelper> crashHelperProvider; 

    public AnalyticsCrashFactory(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider) {
        this.contextProvider = contextProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
    }

    public static AnalyticsCrashFactory create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider) {
        return new AnalyticsCrashFactory(contextProvider, analyticsHelperProvider, crashHelperProvider);
    }

    /**
     * Calls the constructor directly, so code outside the graph can build a handler from values it
     * already holds.
     */
    public static InstallReferrerHandler newInstance(Context context, AnalyticsHelper analyticsHelper, CrashHelper crashHelper) {
        return new InstallReferrerHandler(context, analyticsHelper, crashHelper);
    }

    @Override
    public InstallReferrerHandler get() {
        return newInstance(contextProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get());
    }
}
