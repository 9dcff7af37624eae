/*
 * Gives the map its camera centre, zoom limits, padding values, tile URL and bounds by reading the
 * destination config from LiveConfigurations. Each getter falls back to a fixed default string
 * when that config or the wanted field is absent or empty. No value is cached: every getter asks
 * for the destination config again, often more than once per call. The same singleton also builds
 * the facility list configuration and the location permission dialogs, so one instance serves all
 * five interfaces it implements.
 */
package app.config3;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.about.ParkEarlyAdmissionFragment;
import app.diagnostics.BandwidthSampler;
import app.facility.BrivaNiaConfig;
import app.facility.data.ExperienceSource;
import app.facility.list.ScheduleCtas;
import app.facility.list.TodaysInfoStyle;
import app.facility.map2.FacilityConfig;
import app.facility2.BrivaNiaType;
import app.facility2.ThemeParkType;
import app.facility4.LiveConfigurations;
import app.glue.AppVersionChecker;
import app.glue.GeoBounds;
import app.glue.GeoPoint;
import app.glue.StringExtKt;
import app.injection2.StringRes;
import app.permissions2.PermissionDialogConfig;
import app.permissions2.PermissionDialogs;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.MapBoundsConfig;
import com.evtetec.wdpro.commons.MapFeatureConfig;
import com.evtetec.wdpro.facility.model.FinderConfigurationModel;
import com.google.common.collect.Lists;

import javax.inject.Inject;
import javax.inject.Singleton;

import permission.Permission;

/**
 * One shared instance answers the infowindow, commons, bounds, feature and facility map
 * interfaces, so a change here reaches every map screen that uses any of them.
 */
@Singleton
public class MapConfiguration implements app.infowindow.MapConfiguration, com.evtetec.wdpro.commons.MapConfiguration, MapBoundsConfig, MapFeatureConfig, FacilityConfig {
    private final AppVersionChecker appVersionUtils;
    private final LiveConfigurations liveConfigurations;
    private final Resources resources;
    private final AppConfig parkAppConfiguration;
    private final dagger.Lazy<BandwidthSampler> speedMonitor;
    private final ExperienceSource experienceRepository;
    private final ProfileEnvironment2 hkdlEnvironment;

    @Inject
    public MapConfiguration(AppVersionChecker appVersionUtils, Context context, AppConfig parkAppConfiguration, dagger.Lazy<BandwidthSampler> speedMonitor, LiveConfigurations liveConfigurations, ExperienceSource experienceRepository, ProfileEnvironment2 hkdlEnvironment) {
        this.appVersionUtils = appVersionUtils;
        // Only the Resources are kept, not the Context. They are read later by getMapLanguage.
        this.resources = context.getResources();
        this.parkAppConfiguration = parkAppConfiguration;
        this.speedMonitor = speedMonitor;
        this.experienceRepository = experienceRepository;
        this.liveConfigurations = liveConfigurations;
        this.hkdlEnvironment = hkdlEnvironment;
    }

    /**
     * This may return null. Every caller checks for null before reading a field from it.
     */
    private FinderConfigurationModel.DestinationConfig getDestinationConfig() {
        return liveConfigurations.getDestinationConfig();
    }

    /**
     * Returns false when there is no destination config. Otherwise it returns the app version
     * check against the config's minimum app version for HEIC tiles. getMapName uses this result
     * to pick the tile file extension.
     */
    protected boolean isHeicSupported() {
        if (getDestinationConfig() == null) {
            return false;
        }
        return appVersionUtils.isRequiredBelowAppVersion(getDestinationConfig().getMinAppVersionForHeicTilesAndroid(), false);
    }

    @Override
    public double getLatitude() {
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapLatitude())) {
            return Double.parseDouble("22.315653582545");
        }
        return StringExtKt.toDoubleOr(getDestinationConfig().getMapLatitude(), "22.315653582545");
    }

    @Override
    public double getLongitude() {
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapLongitude())) {
            return Double.parseDouble("114.05286525396");
        }
        return StringExtKt.toDoubleOr(getDestinationConfig().getMapLongitude(), "114.05286525396");
    }

    @Override
    public float getMinZoom() {
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapZoomMin())) {
            // The default zoom range is 15 to 21 when the config gives nothing.
            return Float.parseFloat("15");
        }
        return StringExtKt.toFloatOr(getDestinationConfig().getMapZoomMin(), "15");
    }

    @Override
    public float getMaxZoom() {
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapZoomMax())) {
            return Float.parseFloat("21");
        }
        return StringExtKt.toFloatOr(getDestinationConfig().getMapZoomMax(), "21");
    }

    @Override
    public float getDefaultZoom() {
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapDefaultZoomLevel())) {
            // Float.parseFloat accepts the trailing F suffix, so "19.95F" parses to 19.95f rather
            // than throwing.
            return Float.parseFloat("19.95F");
        }
        return StringExtKt.toFloatOr(getDestinationConfig().getMapDefaultZoomLevel(), "19.95F");
    }

    @Override
    public float getPaddingBottom() {
        // The value comes from the config's map zoom level field. With no config it shares the
        // default used by getDefaultZoom.
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapZoomLevel())) {
            return Float.parseFloat("19.95F");
        }
        return StringExtKt.toFloatOr(getDestinationConfig().getMapZoomLevel(), "19.95F");
    }

    @Override
    public float getPaddingTop() {
        // The value comes from the config's cluster zoom level field and defaults to 17.4.
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapClusterZoomLevel())) {
            return Float.parseFloat("17.4");
        }
        return StringExtKt.toFloatOr(getDestinationConfig().getMapClusterZoomLevel(), "17.4");
    }

    /**
     * getMapName appends this sub path directly after the config's map URL, with no separator
     * added between them.
     */
    public String getMapTileSubPath2() {
        if (getDestinationConfig() == null || TextUtils.isEmpty(getDestinationConfig().getMapTileSubPath())) {
            return "hkdl-baidu";
        }
        return getDestinationConfig().getMapTileSubPath();
    }

    @Override
    public BrivaNiaConfig getMapConfiguration() {
        // The builder turns off early admission. It gives a supplier that builds a new
        // ParkEarlyAdmissionFragment entry each time it is called. It limits the sort order, the
        // filter and the dashboard parks to one park each, adds the today, list and blockout tabs,
        // and keeps only the CTAs that ScheduleCtas selects from the experience repository.
        BrivaNiaConfig.Builder maybeAdd = new BrivaNiaConfig.Builder().setShowEarlyAdmission(false).setBrivaNiaNavigationEntries(() -> new FragmentNavigationEntry.Builder(new ParkEarlyAdmissionFragment()).noPush().build()).setParksSortOrder(Lists.newArrayList(new String[]{BrivaNiaType.DISNEYLAND_PARK.getFacilityId()})).setParksToFilter(Lists.newArrayList(new Integer[]{Integer.valueOf(BrivaNiaType.DISNEYLAND_PARK.getNameResourceId())})).addTodayTab().addBrivaNiaTab().addBlockoutTab().setDashboardParks(Lists.newArrayList(new TodaysInfoStyle[]{ThemeParkType.DISNEYLAND_PARK})).setExperienceScheduleCtaList(ScheduleCtas.getBrivaNiaSectionCtas(experienceRepository.getCtas()));
        // The styles config is set only when the repository has one, so otherwise the builder's
        // own default stays in place.
        if (experienceRepository.getStylesConfig() != null) {
            maybeAdd.setStylesConfig(experienceRepository.getStylesConfig());
        }
        return maybeAdd.build();
    }

    private String getMapLanguage() {

        // The language segment comes from a string resource, so it follows the resource set
        // Android picks for the device's configuration.
        return resources.getString(StringRes.baidu_map_lang);
    }

    @Override
    public String getMapName() {
        // The extension is "jpg" unless isHeicSupported is true, in which case it is "heic".
        String mapTileFormat = "jpg";
        if (isHeicSupported()) {
            mapTileFormat = "heic";
        }
        // {z}/{x}/{y} stay as literal placeholders in the returned template. Example: a map URL
        // "U/" with no sub path configured and no tiles version gives
        // "U/hkdl-baidu/31/{z}/{x}/{y}.jpg". The map URL must therefore end with its own
        // separator.
        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapUrl())) {
            return String.format("%s/%s/{z}/{x}/{y}.%s", getDestinationConfig().getMapUrl() + getMapTileSubPath2(), getMapId(), mapTileFormat);
        }
        // In the fallback, the environment's template URL and the language are joined with no
        // separator between them, then followed by the map id.
        return String.format("%s%s/%s/{z}/{x}/{y}.%s", hkdlEnvironment.getMapTilesTemplateUrl(), getMapLanguage(), getMapId(), mapTileFormat);
    }

    @Override
    public String getMapId() {
        // The map id is the configured tiles version, used as a path segment of the tile URL. It
        // is "31" when that version is absent.
        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapTilesVersion())) {
            return getDestinationConfig().getMapTilesVersion();
        }
        return "31";
    }

    @Override
    public PermissionDialogs getLocationPermissionRationale(Context context) {
        // Two dialogs are registered for location. The first has a title and the rationale
        // message. The default one has a null title and the message shown after a permanent
        // denial.
        PermissionDialogs permissionDialogs = new PermissionDialogs();
        permissionDialogs.putDialog(Permission.LOCATION, new PermissionDialogConfig(context.getString(StringRes.permission_location_title), context.getString(StringRes.permission_location_message)));
        permissionDialogs.putDefaultDialog(Permission.LOCATION, new PermissionDialogConfig(null, context.getString(StringRes.permission_location_message_denied_permanently)));
        return permissionDialogs;
    }

    @Override
    public GeoBounds getMapBounds() {
        // Each of the four corner values falls back to its default on its own. So a config that
        // fills only some bound fields gives bounds that mix configured and default numbers.
        double swNe = Double.parseDouble("22.336770712345");

        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapBoundsNELatitude())) {
            swNe = StringExtKt.toDoubleOr(getDestinationConfig().getMapBoundsNELatitude(), "22.336770712345");
        }
        double neLat = swNe;
        double swNe2 = Double.parseDouble("114.0695072176");

        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapBoundsNELongitude())) {
            swNe2 = StringExtKt.toDoubleOr(getDestinationConfig().getMapBoundsNELongitude(), "114.0695072176");
        }
        double neLng = swNe2;
        double swNe3 = Double.parseDouble("22.308863040499");

        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapBoundsSWLatitude())) {
            swNe3 = StringExtKt.toDoubleOr(getDestinationConfig().getMapBoundsSWLatitude(), "22.308863040499");
        }
        double swLat = swNe3;
        double swNe4 = Double.parseDouble("114.03911673397");

        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapBoundsSWLongitude())) {
            swNe4 = StringExtKt.toDoubleOr(getDestinationConfig().getMapBoundsSWLongitude(), "114.03911673397");
        }
        // GeoBounds gets the south-west point first and the north-east point second.
        return new GeoBounds(new GeoPoint(swLat, swNe4), new GeoPoint(neLat, neLng));
    }

    @Override
    public GeoBounds getMapSettings() {

        // These are the same defaults as getMapBounds, but read from the panning bound fields.
        // With no config, both methods return equal bounds.
        double swNe = Double.parseDouble("22.336770712345"); //default

        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapPanningBoundsNELatitude())) {
            swNe = StringExtKt.toDoubleOr(getDestinationConfig().getMapPanningBoundsNELatitude(), "22.336770712345");
        }
        double neLat = swNe;
        double swNe2 = Double.parseDouble("114.0695072176"); //default
        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapPanningBoundsNELongitude())) {
            swNe2 = StringExtKt.toDoubleOr(getDestinationConfig().getMapPanningBoundsNELongitude(), "114.0695072176");
        }
        double neLng = swNe2;
        double swNe3 = Double.parseDouble("22.308863040499"); //default
        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapPanningBoundsSWLatitude())) {
            swNe3 = StringExtKt.toDoubleOr(getDestinationConfig().getMapPanningBoundsSWLatitude(), "22.308863040499");
        }
        double swLat = swNe3;
        double swNe4 = Double.parseDouble("114.03911673397"); //default
        if (getDestinationConfig() != null && !TextUtils.isEmpty(getDestinationConfig().getMapPanningBoundsSWLongitude())) {
            swNe4 = StringExtKt.toDoubleOr(getDestinationConfig().getMapPanningBoundsSWLongitude(), "114.03911673397");
        }
        return new GeoBounds(new GeoPoint(swLat, swNe4), new GeoPoint(neLat, neLng));
    }
}
