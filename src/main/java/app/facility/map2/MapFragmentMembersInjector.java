/*
 * Assigns each injected dependency of a FacilityMapFragment3 through one static setter per field.
 * The fields are reached directly, so these setters rely on the fragment being in the same
 * package.
 */
package app.facility.map2;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import app.ui.list.MapDelegateAdapter;

import app.facility4.LiveConfigurations;

public final class MapFragmentMembersInjector {

    public static void injectViewModelFactory(FacilityMapFragment3 instance, ViewModelProvider.Factory viewModelFactory2) {
        instance.viewModelFactory = viewModelFactory2;
    }

    public static void injectInfoWindowAdapter(FacilityMapFragment3 instance, MapDelegateAdapter infoWindowAdapter) {
        // The adapter is injected here, unlike the detail map, which builds its own.
        instance.infoWindowAdapter = infoWindowAdapter;
    }

    public static void injectLocationMonitor(FacilityMapFragment3 instance, LocationMonitor locationMonitor) {
        instance.locationMonitor = locationMonitor;
    }

    public static void injectLiveConfigurations(FacilityMapFragment3 instance, LiveConfigurations liveConfigurations) {
        instance.liveConfigurations = liveConfigurations;
    }
}
