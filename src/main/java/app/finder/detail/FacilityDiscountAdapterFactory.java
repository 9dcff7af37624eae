/*
 * Dagger factory that builds FacilityDiscountAdapter from providers of its three dependencies.
 * get() asks every provider for a value and passes the values to newInstance, so each call yields
 * a new adapter. create only wraps the providers, and newInstance builds directly from values.
 */
package app.finder.detail;

import android.content.Context;

import analytics2.AnalyticsTracker2;
import app.glue.GlueTextLocalizer;

import javax.inject.Provider;

public final class FacilityDiscountAdapterFactory implements dagger.internal.Factory<FacilityDiscountAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsTracker2> facilityUIAnalyticsTrackerProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public FacilityDiscountAdapterFactory(Provider<Context> context, Provider<AnalyticsTracker2> facilityUIAnalyticsTracker, Provider<GlueTextLocalizer> glueTextUtil) {
        this.contextProvider = context;
        this.facilityUIAnalyticsTrackerProvider = facilityUIAnalyticsTracker;
        this.glueTextUtilProvider = glueTextUtil;
    }

    /**
     * Parameters follow the adapter constructor's order; keep the two in step when the
     * dependencies change.
     */
    public static FacilityDiscountAdapterFactory create(Provider<Context> context, Provider<AnalyticsTracker2> facilityUIAnalyticsTracker, Provider<GlueTextLocalizer> glueTextUtil) {
        return new FacilityDiscountAdapterFactory(context, facilityUIAnalyticsTracker, glueTextUtil);
    }

    public static FacilityDiscountAdapter newInstance(Context context, AnalyticsTracker2 facilityUIAnalyticsTracker, GlueTextLocalizer glueTextUtil) {
        return new FacilityDiscountAdapter(context, facilityUIAnalyticsTracker, glueTextUtil);
    }

    @Override
    public FacilityDiscountAdapter get() {
        // Providers are resolved on every call; nothing is cached here.
        return newInstance(this.contextProvider.get(), this.facilityUIAnalyticsTrackerProvider.get(), this.glueTextUtilProvider.get());
    }
}
