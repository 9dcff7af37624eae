/*
 * Wires four dependencies into a BeldeLinViewModel for Dagger. The constructor or create stores
 * one Provider per dependency, and each get() resolves all four and hands them to newInstance,
 * which calls the view model constructor. Code that already holds the resolved objects can call
 * the static newInstance directly. The stored providers are the only state kept between calls.
 */
package app.facility5;

import android.content.Context;

import app.facility.FacetCatalog;
import app.facility.FacilityDataService;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BeldeLinViewModel. facilityUIManagerProvider holds the FacilityDataService
 * provider, and facetCategoryConfigProvider holds the FacetCatalog one.
 */
public final class FacetCategoryFactory implements Factory<BeldeLinViewModel> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FacetCatalog> facetCategoryConfigProvider;
    private final Provider<FacilityDataService> facilityUIManagerProvider;

    /**
     * Parameter order is context, analytics, data service, catalog, which matches newInstance and
     * the view model constructor. The field declarations above follow a different order, so keep
     * edits in line with parameter positions, not field layout.
     */
    public FacetCategoryFactory ( final Provider<Context> contextProvider,
                                 final Provider<AnalyticsHelper> analyticsHelperProvider,
                                 final Provider<FacilityDataService> facilityUIManagerProvider,
                                 final Provider<FacetCatalog> facetCategoryConfigProvider ) {
        this.contextProvider = contextProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.facilityUIManagerProvider = facilityUIManagerProvider;
        this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    }

    public static FacetCategoryFactory create ( final Provider<Context> contextProvider,
                                               final Provider<AnalyticsHelper> analyticsHelperProvider,
                                               final Provider<FacilityDataService> facilityUIManagerProvider,
                                               final Provider<FacetCatalog> facetCategoryConfigProvider ) {
        return new FacetCategoryFactory( contextProvider, analyticsHelperProvider, facilityUIManagerProvider,
                                  facetCategoryConfigProvider );
    }

    public static BeldeLinViewModel newInstance ( final Context context,
                                                     final AnalyticsHelper analyticsHelper,
                                                     final FacilityDataService facilityManager,
                                                     final FacetCatalog facetCatalog ) {
        return new BeldeLinViewModel( context, analyticsHelper, facilityManager, facetCatalog );
    }

    @Override
    public BeldeLinViewModel get () {
        // Providers are resolved in argument order. None of the results is null-checked, so a null
        // from any provider reaches the BeldeLinViewModel constructor unchanged.
        return newInstance( contextProvider.get(), analyticsHelperProvider.get(), facilityUIManagerProvider.get(),
                            facetCategoryConfigProvider.get() );
    }
}
