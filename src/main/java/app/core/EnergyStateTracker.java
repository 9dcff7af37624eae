/*
 * Launch timing runs as reportAppLoadStart followed by at most one effective reportAppLoadEnd.
 * Card timing runs as updateTrackingStates starting timers and onCardsDisplayed ending them, with
 * the reset methods moving states back. Each requestEnergyReport reads the battery, network,
 * Wi-Fi, location and brightness into one event, then stores the battery level and status. That
 * stored level is the base of the next report's delta and is exposed through the getters.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.AppConfig;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.dashboard.CardItem;
import com.evtetec.wdpro.support.dashboard.CardViewItem;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import app.diagnostics.BandwidthSampler;
import app.diagnostics.SpeedInfo;
import app.glue.PrefsStore;
import app.infowindow.MapConfiguration;
import app.sync.DatabaseSyncManager;
import app.tracking.CrashHelper;

/**
 * App performance tracking: app load time, dashboard card load times and the energy state
 * (battery, network, Wi-Fi, brightness) reported to the crash/performance service. One instance
 * for the process (built by {@link FinderFactory}), so launch, dashboard and battery state are
 * shared by every caller.
 */
@Singleton
public class EnergyStateTracker {

    /**
     * NOT_STARTED becomes IN_PROGRESS when a timer starts and COMPLETED when its card is seen.
     * resetCardTracking moves IN_PROGRESS back; resetTrackingStates moves every state back.
     */
    private enum TrackingState { NOT_STARTED, IN_PROGRESS, COMPLETED }

    private final AppConfig parkAppConfiguration;
    private final AnalyticsHelper analyticsHelper;
    private final CrashHelper crashHelper;
    private final Context context;
    private final AuthenticationManager authenticationManager;
    private final BandwidthSampler speedTracker;
    private final LocationMonitor locationMonitor;
    private final MapConfiguration mapConfiguration;
    /**
     * Sent as appSessionID in each energy event.
     */
    private final UUID appSessionID;
    private final DatabaseSyncManager finderDatabase;

    /**
     * Cleared by each reportAppLoadEnd call.
     */
    private boolean launchedFromDeepLink;
    private boolean tutorialWasDisplayed;
    /**
     * Null until the first energy report, so that report carries no delta.
     */
    private Float lastKnownBatteryLevelPercentage;
    private String lastKnownBatteryStatus;

    /**
     * Once true, reportAppLoadEnd only returns. Set by the first end call or by
     * disableAppLoadTracking, and never cleared here.
     */
    private boolean discardAppLoad;
    private TrackingState nextPlansTrackingState = TrackingState.NOT_STARTED;
    private TrackingState briteRelTrackingState = TrackingState.NOT_STARTED;
    /**
     * Cleared each time the BriteRel timer starts; it counts only while that timer runs.
     */
    private boolean lobOfferExists;

    @Inject
    public EnergyStateTracker(AppConfig parkAppConfiguration, AnalyticsHelper analyticsHelper,
                              CrashHelper crashHelper, Context context,
                              AuthenticationManager authenticationManager, BandwidthSampler speedTracker,
                              LocationMonitor locationMonitor, MapConfiguration mapConfiguration,
                              UUID appSessionID, @Named("finderDB") DatabaseSyncManager finderDatabase) {
        this.parkAppConfiguration = parkAppConfiguration;
        this.analyticsHelper = analyticsHelper;
        this.crashHelper = crashHelper;
        this.context = context;
        this.authenticationManager = authenticationManager;
        this.speedTracker = speedTracker;
        this.locationMonitor = locationMonitor;
        this.mapConfiguration = mapConfiguration;
        this.appSessionID = appSessionID;
        this.finderDatabase = finderDatabase;
    }

    public void setLaunchedFromDeepLink(boolean launchedFromDeepLink) {
        this.launchedFromDeepLink = launchedFromDeepLink;
    }

    public boolean getTutorialWasDisplayed() {
        return tutorialWasDisplayed;
    }

    public void setTutorialWasDisplayed(boolean tutorialWasDisplayed) {
        this.tutorialWasDisplayed = tutorialWasDisplayed;
    }

    public Float getLastKnownBatteryLevelPercentage() {
        return lastKnownBatteryLevelPercentage;
    }

    public String getLastKnownBatteryStatus() {
        return lastKnownBatteryStatus;
    }

    /**
     * Starts the app load timers and tags the launch as fresh (no version stored yet), warm (same
     * version as the last launch) or upgrade (a higher version).
     */
    public void reportAppLoadStart() {
        // The crash helper's timer starts with no attributes; launch type and end attributes are
        // added later as updates.
        analyticsHelper.trackTimedActionStart("LoadTime", Collections.singletonMap("flag.tutorial", "0"));
        crashHelper.trackTimedActionStart("AppLoadTime", Collections.emptyMap());
        int appVersionCode = parkAppConfiguration.getAppVersionCode();
        // -1 stands for no stored version.
        int lastRecordedVersionCode = PrefsStore.INSTANCE.getInt(context, "lastRecordedVersionCode", -1);
        LaunchType launchType = null;
        // Stored -1 gives Fresh; stored 42 with current 42 gives Warm; stored 41 with current 42
        // gives Upgrade. Stored 43 with current 42 matches no branch, so no launch type is sent.
        if (lastRecordedVersionCode == -1) {
            launchType = LaunchType.Fresh.INSTANCE;
        } else if (lastRecordedVersionCode == appVersionCode) {
            launchType = LaunchType.Warm.INSTANCE;
        } else if (lastRecordedVersionCode < appVersionCode) {
            launchType = LaunchType.Upgrade.INSTANCE;
        }
        // Writes only on change, so the next launch of the same version reads as Warm; a downgrade
        // is still overwritten.
        if (lastRecordedVersionCode != appVersionCode) {
            PrefsStore.INSTANCE.putInt(context, "lastRecordedVersionCode", appVersionCode);
        }
        if (launchType != null) {
            crashHelper.trackTimedActionUpdate("AppLoadTime", Collections.singletonMap("launchType", launchType.getName()));
        }
    }

    /**
     * Reports the app load end at most once. A deep-link launch or an earlier
     * {@link #disableAppLoadTracking()} ends tracking without sending the end events.
     */
    public void reportAppLoadEnd() {
        // A deep link or earlier discard ends here, leaving the timers from reportAppLoadStart
        // without end events; setting discardAppLoad makes later calls return here too.
        if (discardAppLoad || launchedFromDeepLink) {
            launchedFromDeepLink = false;
            discardAppLoad = true;
            return;
        }
        // After a tutorial only flag.tutorial is updated; otherwise sign-in state and two fixed
        // zero flags are sent.
        if (tutorialWasDisplayed) {
            crashHelper.trackTimedActionUpdate("AppLoadTime", Collections.singletonMap("flag.tutorial", "1"));
        } else {
            Map<String, String> attributes = new HashMap<>();
            attributes.put("authenticated", authenticationManager.isUserAuthenticated() ? "1" : "0");
            attributes.put("istutorialShown", "0");
            attributes.put("isdeepLink", "0");
            crashHelper.trackTimedActionUpdate("AppLoadTime", attributes);
        }
        analyticsHelper.trackTimedActionEnd("LoadTime");
        crashHelper.trackTimedActionEnd("AppLoadTime");
        // Both flags are set, so a second call stops at the first check.
        launchedFromDeepLink = false;
        discardAppLoad = true;
    }

    public void disableAppLoadTracking() {
        discardAppLoad = true;
    }

    /**
     * Starts the dashboard card timers that are not running or done. The next-plan card is timed
     * only for a signed-in user.
     */
    public void updateTrackingStates() {
        // Signing out resets even a COMPLETED card, so a later sign-in times it again; a running
        // analytics timer is left unended.
        if (!authenticationManager.isUserAuthenticated()) {
            nextPlansTrackingState = TrackingState.NOT_STARTED;
        } else if (nextPlansTrackingState == TrackingState.NOT_STARTED) {
            nextPlansTrackingState = TrackingState.IN_PROGRESS;
            analyticsHelper.trackTimedActionStart("NextPlanCard", null);
        }
        if (briteRelTrackingState == TrackingState.NOT_STARTED) {
            lobOfferExists = false;
            analyticsHelper.trackTimedActionStart("BriteRelCard", null);
            briteRelTrackingState = TrackingState.IN_PROGRESS;
        }
    }

    /** Running card timers go back to not started; finished ones stay finished. */
    public void resetCardTracking() {
        if (briteRelTrackingState == TrackingState.IN_PROGRESS) {
            briteRelTrackingState = TrackingState.NOT_STARTED;
        }
        if (nextPlansTrackingState == TrackingState.IN_PROGRESS) {
            nextPlansTrackingState = TrackingState.NOT_STARTED;
        }
    }

    /** Ends the BriteRel timer without a report when no line-of-business offer came. */
    public void endBriteRelTracking() {
        // Going back to NOT_STARTED lets the next updateTrackingStates start the timer afresh; the
        // running analytics timer gets no end event.
        if (briteRelTrackingState == TrackingState.IN_PROGRESS && !lobOfferExists) {
            briteRelTrackingState = TrackingState.NOT_STARTED;
        }
    }

    public void markLobOfferExists() {
        if (briteRelTrackingState == TrackingState.IN_PROGRESS) {
            lobOfferExists = true;
        }
    }

    /** A card timer ends only once its card is among the displayed cards. */
    public void onCardsDisplayed(List<? extends CardViewItem<?>> cards) {
        // The BriteRel check below accepts either line-of-business module.
        if (nextPlansTrackingState == TrackingState.IN_PROGRESS && hasModule(cards, CardItem.Module.NEXT_PLAN, null)) {
            analyticsHelper.trackTimedActionEnd("NextPlanCard");
            nextPlansTrackingState = TrackingState.COMPLETED;
        }
        if (briteRelTrackingState == TrackingState.IN_PROGRESS
                && hasModule(cards, CardItem.Module.OFFER_LOB_1, CardItem.Module.OFFER_LOB_2)) {
            analyticsHelper.trackTimedActionEnd("BriteRelCard");
            briteRelTrackingState = TrackingState.COMPLETED;
        }
    }

    /** Clears the finished state too, so the next update times both cards again. */
    public void resetTrackingStates() {
        briteRelTrackingState = TrackingState.NOT_STARTED;
        nextPlansTrackingState = TrackingState.NOT_STARTED;
    }

    /**
     * A null other matches module alone. Returns on the first match; an empty list gives false.
     */
    private static boolean hasModule(List<? extends CardViewItem<?>> cards, CardItem.Module module, CardItem.Module other) {
        for (CardViewItem<?> card : cards) {
            CardItem.Module moduleId = card.getCardItem().getModuleId();
            if (moduleId == module || (other != null && moduleId == other)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the energy state event for the given phase from the sticky battery broadcast. With
     * no battery broadcast nothing is recorded.
     */
    public void requestEnergyReport(AppPhase phase) {
        // With a null receiver this returns the sticky battery intent without registering
        // anything, so nothing needs unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        float batteryPercentage = batteryLevelPercent(battery);
        Map<String, Object> dimensions = new HashMap<>();
        // A missing status extra (-1) falls to the "Unknown" default.
        dimensions.put("batteryState", batteryStatusDescription(battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)));
        dimensions.put("eventTrigger", phase.getValue());
        dimensions.put("lowPowerMode", isPowerSaveOn(context));
        dimensions.put("networkType", getNetworkType2(context, connectivityManager));
        dimensions.put("appSessionID", appSessionID.toString());
        dimensions.put("batteryLevelPercentage", batteryPercentage);
        dimensions.put("batteryHealth", batteryHealthDescription(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)));
        // Added after the base keys; their key names do not overlap with them. collectSpeedStats
        // resets the sampler, so each report covers downloads since the previous read.
        dimensions.putAll(wifiInfo());
        dimensions.putAll(collectSpeedStats());
        // The delta is previous minus current (a drain from 80 to 75 gives 5); there is none on the
        // first reading or when coming to the foreground.
        if (phase != AppPhase.FOREGROUNDING && lastKnownBatteryLevelPercentage != null) {
            dimensions.put("deltaBatteryPercentage", lastKnownBatteryLevelPercentage - batteryPercentage);
        }
        // FOREGROUNDED reports omit the key; every other phase sends "None".
        if (phase != AppPhase.FOREGROUNDED) {
            dimensions.put("VisitedScreens", "None");
        }
        // Reset each report and overwritten only when a location is known.
        crashHelper.setAttribute("onProperty", "unknown");
        android.location.Location location = locationMonitor.getLocation(false);
        if (location != null) {
            // Coordinates are sent only when the user is inside the map's bounds.
            boolean isUserInPark = locationMonitor.isWithinBounds(mapConfiguration.getMapSettings());
            crashHelper.setAttribute("onProperty", isUserInPark ? "true" : "false");
            dimensions.put("isUserInPark", isUserInPark);
            if (isUserInPark) {
                dimensions.put("wifiLat", location.getLatitude());
                dimensions.put("wifiLong", location.getLongitude());
            }
        }
        Float brightness = screenBrightness();
        if (brightness != null) {
            dimensions.put("brightnessLevelPercentage", brightness);
        }
        if (authenticationManager.isUserAuthenticated()) {
            dimensions.put("swid", authenticationManager.getUserSwid());
        }
        crashHelper.recordCustomEvent("MobilePerformance", "EnergyState", dimensions);
        // Stored after the event, so the delta always compares against the previous reading.
        lastKnownBatteryLevelPercentage = batteryPercentage;
        lastKnownBatteryStatus = String.valueOf(dimensions.get("batteryState"));
        analyticsHelper.addToDefaultContext("battery.percentage", String.valueOf(lastKnownBatteryLevelPercentage));
        analyticsHelper.addToDefaultContext("battery.status", lastKnownBatteryStatus);
    }

    /** Level over scale as a percentage: level 45 of scale 100 gives 45.0. */
    public float batteryLevelPercent(Intent batteryStatus) {
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The float cast keeps the fraction; integer division would give 0 for any level below the
        // scale.
        return (level / (float) scale) * 100;
    }

    public boolean isPowerSaveOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isPowerSaveMode();
    }

    /** "WiFi", the mobile class ("2G".."5G"), "Unknown", or "Disconnected" with no connection. */
    public String getNetworkType2(Context context, ConnectivityManager connectivityManager) {
        // Null when there is no active network.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "Disconnected";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WiFi";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return mobileNetworkClass(telephonyManager.getNetworkType());
        }
        return "Unknown";
    }

    /**
     * Bytes, time and average speed of Wi-Fi and cellular downloads since the last call: the
     * sampler is reset right after it is read.
     */
    public Map<String, Object> collectSpeedStats() {
        SpeedInfo wifi = speedTracker.getWifiBandwidth();
        SpeedInfo cellular = speedTracker.getMobileBandwidth();
        // Reset after both reads, so the Wi-Fi and cellular figures cover the same window.
        speedTracker.reset();
        Map<String, Object> stats = new HashMap<>();
        stats.put("wifiRawBytes", wifi.getTotalBytes());
        stats.put("wifiTimeInMs", wifi.getTotalTimeInMs());
        stats.put("avgWifiKbps", wifi.getAverage());
        stats.put("cellRawBytes", cellular.getTotalBytes());
        stats.put("cellTimeInMs", cellular.getTotalTimeInMs());
        stats.put("avgCellKbps", cellular.getAverage());
        return stats;
    }

    private Map<String, Object> wifiInfo() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        Map<String, Object> map = new HashMap<>();
        // A null SSID or BSSID becomes an empty string, so no map value is null.
        map.put("wifiSSID", info.getSSID() != null ? info.getSSID() : "");
        map.put("wifiBSSID", info.getBSSID() != null ? info.getBSSID() : "");
        map.put("wifiRSSI", info.getRssi());
        map.put("wifiLinkSpeed", info.getLinkSpeed());
        map.put("wifiFrequency", info.getFrequency());
        // Runs on API 29 and above, where the receive and transmit link speed getters exist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            map.put("rxLinkSpeedMbps", info.getRxLinkSpeedMbps());
            map.put("txLinkSpeedMbps", info.getTxLinkSpeedMbps());
        }
        return map;
    }

    /** Brightness in percent, only in manual brightness mode (mode 0). */
    private Float screenBrightness() {
        try {
            if (Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) != 0) {
                return null;
            }
            // The setting runs from 0 to 255, so 128 gives about 50.2.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) / 255.0f * 100.0f;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    /**
     * Any unlisted value, including the -1 default, gives "Unknown".
     */
    static String batteryHealthDescription(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD: return "Cold";
            case BatteryManager.BATTERY_HEALTH_DEAD: return "Dead";
            case BatteryManager.BATTERY_HEALTH_GOOD: return "Good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT: return "Overheat";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: return "OverVoltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE: return "UnspecifiedFailure";
            default: return "Unknown";
        }
    }

    static String batteryStatusDescription(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "Discharging";
            // A full battery is reported as "Charged".
            case BatteryManager.BATTERY_STATUS_FULL: return "Charged";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "NotCharging";
            default: return "Unknown";
        }
    }

    /**
     * Subtypes are grouped by generation; for example, HSPAP gives "3G". IWLAN reports as "WiFi",
     * and any unlisted subtype gives "Unknown".
     */
    static String mobileNetworkClass(int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE: return "4G";
            case TelephonyManager.NETWORK_TYPE_IWLAN: return "WiFi";
            case TelephonyManager.NETWORK_TYPE_NR: return "5G";
            default: return "Unknown";
        }
    }
}
