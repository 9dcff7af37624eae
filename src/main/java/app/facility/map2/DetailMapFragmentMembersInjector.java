/*
 * Assigns each dependency of a DetailMapFragment through one static setter per field, covering all
 * eight injected fields. The fields are package-private, so these setters must stay in the same
 * package. They have to run before onCreate, which uses the view-model factory, and before
 * onCreateView, whose setUpMap passes the rules, configuration and localizer to the adapter.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import app.facility.FacilityDataService;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;

import app.facility4.LiveConfigurations;

import app.glue.GlueTextLocalizer;

import app.tracking.CrashHelper;

public final class DetailMapFragmentMembersInjector {

    public static void injectViewModelFactory(DetailMapFragment instance, ViewModelProvider.Factory viewModelFactory2) {
        // Needed first of all, since onCreate builds the view model with this factory.
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectCrashHelper(DetailMapFragment instance, CrashHelper crashHelper) {
        // Used by buildInfoWindow to record a missing facility list.
        instance.crashHelper = crashHelper;
    }

    public static void injectFacilityUIManager(DetailMapFragment instance, FacilityDataService facility1) {
        instance.facilityUIManager = facility1;
    }

    public static void injectLiveConfigurations(DetailMapFragment instance, LiveConfigurations liveConfigurations) {
        instance.liveConfigurations = liveConfigurations;
    }

    public static void injectFacilityStatusRule(DetailMapFragment instance, FacilityStatusRule facilityStatusRule) {
        instance.facilityStatusRule = facilityStatusRule;
    }

    public static void injectFacilityLocationRule(DetailMapFragment instance, FacilityLocationRule facilityLocationRule) {
        instance.facilityLocationRule = facilityLocationRule;
    }

    public static void injectFacilityConfig(DetailMapFragment instance, FacilityConfig facilityConfig) {
        instance.facilityConfig = facilityConfig;
    }

    public static void injectGlueTextUtil(DetailMapFragment instance, GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }
}
