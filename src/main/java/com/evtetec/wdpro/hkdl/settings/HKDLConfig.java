/*
 * Supplies fixed map, facility and permission settings through the four interfaces it implements.
 * Most values are constants. The tile version comes from Vendomatic, with a local fallback. The
 * tile language comes from a string resource, and the clustering zoom from default shared
 * preferences. getMapUrl joins language, version and a format picked from the OS level and a
 * Vendomatic flag into one tile URL template. The class is marked @Singleton for the injection
 * graph, and its fields are all set once in the constructor.
 */
package com.evtetec.wdpro.hkdl.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import com.evtetec.hongkongdisneyland_goo.R;
import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.CommonTicketSalesGeolocationConfiguration;
import com.evtetec.wdpro.commons.CommonsMapConfiguration;
import com.evtetec.wdpro.commons.ParkAppConfiguration;
import com.evtetec.wdpro.commons.config.Vendomatic;
import com.evtetec.wdpro.commons.permissions.Permissions;
import com.evtetec.wdpro.commons.utils.LatitudeLongitude;
import com.evtetec.wdpro.commons.utils.LatitudeLongitudeBounds;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaConfig;
import com.evtetec.wdpro.facilityui.maps.MapConfiguration;
import com.evtetec.wdpro.hkdl.model.ParkHourEntries;
import com.evtetec.wdpro.hkdl.model.ThemePark;
import com.evtetec.wdpro.park.fragments.ParkEarlyAdmissionFragment;
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor;
import com.evtetec.wdpro.support.permissions.PermissionDialogConfig;
import com.evtetec.wdpro.support.permissions.PermissionsDialogs;
import com.google.common.collect.Lists;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class HKDLConfig implements CommonTicketSalesGeolocationConfiguration,
        CommonsMapConfiguration, FacilityConfig, MapConfiguration {

    private final Vendomatic vendomatic;
    /**
     * Default shared preferences of the given context. They are read on every getClusterZoom call,
     * so a changed debug value is picked up without rebuilding this object.
     */
    private final SharedPreferences prefs;
    private final Resources resources;
    private final ParkAppConfiguration parkAppConfiguration;

    private final Lazy<NetworkSpeedMonitor> speedMonitor;

    @Inject
    public HKDLConfig(Vendomatic vendomatic, Context context, ParkAppConfiguration parkAppConfiguration,
               Lazy<NetworkSpeedMonitor> speedMonitor) {
        this.vendomatic = vendomatic;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.resources = context.getResources();
        this.parkAppConfiguration = parkAppConfiguration;
        this.speedMonitor = speedMonitor;
    }

    @Override
    public double getDefLat() {
        return 22.315653582545;
    }

    @Override
    public double getDefLng() {
        return 114.05286525396;
    }

    @Override
    public float getDefZoom() {
        // Lies between getMinZoom (15) and getMaxZoom (21). getDefaultInitialZoom returns this
        // same value.
        return 19.95f;
    }

    @Override
    public float getMinZoom() {
        return 15f;
    }

    @Override
    public float getMaxZoom() {
        return 21f;
    }

    /*
     * Tiles version used when Vendomatic provides none
     */
    public String getDefaultTilesVersion() {
        return "27";
    }

    @Override
    public String getTileMapVersion() {
        // The fallback handed to Vendomatic is getDefaultTilesVersion. Whatever this returns
        // becomes a path segment in getMapUrl.
        return vendomatic.getMapTilesVersionOrDefault(getDefaultTilesVersion());
    }

    private String getTileMapLanguage() {
        // Resolved from resources on each call, so the language fragment follows the
        // locale-specific string in use at that moment.
        return resources.getString(R.string.baidu_map_lang);
    }

    @Override
    public String getMapUrl() {
        String tilesFormat;
        // check if the device supports HEIC and if it's enabled
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                vendomatic.isHeicTilesSupportEnabled()) {
            // Both checks must pass. On API 29 (Q) or later with the flag on, tiles end in .heic.
            // On an older OS the flag is ignored and .jpg is used.
            tilesFormat = "heic";
        } else {
            tilesFormat = "jpg";
        }

        // The three %s take language, tile version and format, in that order. {z}/{x}/{y} stay
        // literal for the map layer to fill per tile. Example: version 27 on an older OS yields a
        // path ending in /27/{z}/{x}/{y}.jpg.
        return String.format("http://tiles.example/media/maps/prod/hkdl-baidu%s/%s/{z}/{x}/{y}.%s", getTileMapLanguage(), getTileMapVersion(), tilesFormat);
    }

    @Override
    public float getClusterZoom() {
        // Defaults to "17.4" when the key is absent. Float.valueOf throws NumberFormatException if
        // the stored text is not a number.
        String clusteringZoom = prefs.getString("debug_start_clustering_at", "17.4");
        return Float.valueOf(clusteringZoom);
    }

    @Override
    public float getDefaultInitialZoom() {
        return getDefZoom();
    }

    @Override
    public LatitudeLongitudeBounds getDestinationPropertyBounds() {
        LatitudeLongitude southWest = new LatitudeLongitude(22.308863040499, 114.03911673397);
        LatitudeLongitude northEast = new LatitudeLongitude(22.336770712345, 114.0695072176);
        return new LatitudeLongitudeBounds(southWest, northEast);
    }

    @Override
    public LatitudeLongitudeBounds getMapPanningBounds() {
        // Uses the same corners as getDestinationPropertyBounds. A new bounds object is built on
        // each call.
        LatitudeLongitude southWest = new LatitudeLongitude(22.308863040499, 114.03911673397);
        LatitudeLongitude northEast = new LatitudeLongitude(22.336770712345, 114.0695072176);
        return new LatitudeLongitudeBounds(southWest, northEast);
    }

    @Override
    public PermissionsDialogs getPermissionsDialogs(Context context) {
        PermissionsDialogs permissionsDialogs = new PermissionsDialogs();

        final PermissionDialogConfig locationPermissionDialogConfig = new PermissionDialogConfig(
                context.getString(com.evtetec.wdpro.park.R.string.permission_location_title),
                context.getString(com.evtetec.wdpro.park.R.string.permission_location_message));

        // The titled dialog is registered for the LOCATION request itself.
        permissionsDialogs.addDialogForPermission(Permissions.LOCATION, locationPermissionDialogConfig);

        final PermissionDialogConfig locationPermissionDeniedPermanentlyDialogConfig = new PermissionDialogConfig(
                null, context.getString(com.evtetec.wdpro.park.R.string.permission_location_message_denied_permanently));

        // The second config has no title and carries the permanently-denied message. It is
        // registered as the default dialog for LOCATION.
        permissionsDialogs.addDefaultDialogForPermission(Permissions.LOCATION, locationPermissionDeniedPermanentlyDialogConfig);

        return permissionsDialogs;
    }

    @Override
    public BrivaNiaConfig getBrivaNiaConfig() {
        // Builds a new config on each call. Early admission is hidden, yet the navigation supplier
        // still creates a fresh ParkEarlyAdmissionFragment, without push, each time it is invoked.
        // Sort order, filter and dashboard each hold only the one park, keyed by facility id, name
        // resource id and hour entry respectively. The today, BrivaNia and block-out tabs are all
        // turned on.
        return new BrivaNiaConfig.Builder()
                .showEarlyAdmission(false)
                .withBrivaNiaNavigationEntries(() -> new FragmentNavigationEntry.Builder(new ParkEarlyAdmissionFragment()).noPush().build())
                .withParkSortOrder(Lists.newArrayList(ThemePark.DISNEYLAND_PARK.getFacilityId()))
                .withParksToFilter(Lists.newArrayList(ThemePark.DISNEYLAND_PARK.getNameResourceId()))
                .withTodayTab()
                .withBrivaNiaTab()
                .withBlockOutTab()
                .withDashboardParks(Lists.newArrayList(ParkHourEntries.DISNEYLAND_PARK))
                .withExtraMagicHoursLinkToTitleEnabled(false)
                .build();
    }

    @Override
    @Deprecated
    public String getDestination() {
        // Returns the id from ParkAppConfiguration rather than a constant, so it changes with that
        // configuration.
        return parkAppConfiguration.getDestinationId();
    }
}
