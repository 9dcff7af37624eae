/*
 * Assigns the five injected fields of BaseLocationFragment directly, with one static method per
 * field, so an injector can set each dependency on an existing fragment. The class lives in the
 * fragment's package because fields such as facilityConfig and locationMonitor are
 * package-private.
 */
package app.infowindow;

import javax.inject.Named;

import app.facility.map2.FacilityConfig;

import app.permissions.PermissionLauncherHelper;

import app.permissions2.LocationPermissionHelper;
import app.permissions2.LocationPermissionPrompt;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;

public final class BaseLocationFragmentMembersInjector {
    public static void injectFacilityConfig(BaseLocationFragment baseLocationFragment,
                                            FacilityConfig facilityConfig) {
        baseLocationFragment.facilityConfig = facilityConfig;
    }

    /**
     * Carries the same qualifier as the field it writes, so the helper passed here must be the
     * launcherRegistration-named binding.
     */
    @Named("launcherRegistration")
    public static void injectLauncherRegistration(BaseLocationFragment baseLocationFragment,
                                                  PermissionLauncherHelper launcherRegistration) {
        baseLocationFragment.launcherRegistration = launcherRegistration;
    }

    public static void injectLocationMonitor(BaseLocationFragment baseLocationFragment,
                                             LocationMonitor locationMonitor) {
        baseLocationFragment.locationMonitor = locationMonitor;
    }

    /**
     * Qualified like the field, so only the locationSettingsDefault prompt belongs here.
     */
    @Named("locationSettingsDefault")
    public static void injectLocationSettings(BaseLocationFragment baseLocationFragment,
                                              LocationPermissionPrompt locationSettings) {
        baseLocationFragment.locationSettings = locationSettings;
    }

    public static void injectPermissionsUtil(BaseLocationFragment baseLocationFragment,
                                             LocationPermissionHelper permissionsUtil) {
        baseLocationFragment.permissionsUtil = permissionsUtil;
    }
}
