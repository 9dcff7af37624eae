/*
 * Records app performance and device energy telemetry through the analytics and crash helpers.
 * Load timing runs from startTrackingLoadTime to stopTrackingLoadTime, and flags set in between
 * decide whether the timed actions are ended or dropped. Dashboard card timing uses two small
 * state machines. Start, tagLOBOffer and the cancel calls drive them, and stop ends each one
 * against the rendered card list. trackBatteryData reads the battery, network, Wi-Fi, speed,
 * location and brightness into one custom event, then keeps the battery level so the next sample
 * can report a delta.
 */
package com.evtetec.wdpro.park.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_HEALTH_COLD
import android.os.BatteryManager.BATTERY_HEALTH_DEAD
import android.os.BatteryManager.BATTERY_HEALTH_GOOD
import android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT
import android.os.BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE
import android.os.BatteryManager.BATTERY_HEALTH_UNKNOWN
import android.os.BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE
import android.os.BatteryManager.BATTERY_STATUS_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_DISCHARGING
import android.os.BatteryManager.BATTERY_STATUS_FULL
import android.os.BatteryManager.BATTERY_STATUS_NOT_CHARGING
import android.os.BatteryManager.BATTERY_STATUS_UNKNOWN
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

import com.evtetec.wdpro.analytics.AnalyticsHelper
import app.tracking.CrashHelper
import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.monitor.LocationMonitor
import com.evtetec.wdpro.commons.utils.LatitudeLongitude
import com.evtetec.wdpro.commons.utils.SharedPreferenceUtility
import com.evtetec.wdpro.facilityui.maps.MapConfiguration
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager
import com.evtetec.wdpro.park.monitor.NetworkSpeedMonitor
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every flag below lives in this one injected instance, so a value set by one caller changes what
 * later calls from any other caller do.
 */
@Singleton
class PerformanceTrackingUtil @Inject constructor(
    private val parkAppConfiguration: ParkAppConfiguration,
    private val analyticsHelper: AnalyticsHelper,
    private val crashHelper: CrashHelper,
    private val context: Context,
    private val authenticationManager: AuthenticationManager,
    private val speedTracker: NetworkSpeedMonitor,
    private val locationMonitor: LocationMonitor,
    private val mapConfiguration: MapConfiguration,
    private val appSessionID: UUID
) {

    /**
     * Set through setLaunchedFromDeepLink; stopTrackingLoadTime reads it and then clears it.
     */
    private var launchedFromDeepLink = false
    /**
     * Read only by stopTrackingLoadTime; when true, the load update carries just the tutorial flag
     * instead of the authentication and deep-link attributes.
     */
    var tutorialWasDisplayed = false
    /**
     * Null until the first successful trackBatteryData, so the first sample never has a delta.
     */
    var lastKnownBatteryLevelPercentage: Float? = null
        private set
    var lastKnownBatteryStatus: String? = null
        private set

    /**
     * Once true, stopTrackingLoadTime never ends the load timers again; nothing in this class sets
     * it back to false.
     */
    private var discardAppLoad = false
    /**
     * Moves NotStarted to InProgress to Completed; Completed is left only through
     * resetDashboardTrackingState or a start call while signed out.
     */
    private var nextPlansTrackingState: TrackingState = TrackingState.NotStarted
    private var briteRelTrackingState: TrackingState = TrackingState.NotStarted
    /**
     * Cleared on each BriteRel start and set by tagLOBOffer; cancelTrackingIfNoBriteRelExist uses
     * it to drop a timer whose card will never show.
     */
    private var lobOfferExists = false

    fun setLaunchedFromDeepLink(launchedFromDeepLink: Boolean) {
        this.launchedFromDeepLink = launchedFromDeepLink
    }

    /**
     * Starts both timers, then compares the stored version code with the running one to label the
     * launch, and stores the current code so the next launch of the same build counts as Warm.
     */
    fun startTrackingLoadTime() {
        analyticsHelper.trackTimedActionStart("LoadTime", mapOf("flag.tutorial" to "0"))
        crashHelper.trackTimedActionStart("AppLoadTime", emptyMap())
        val appVersionCode = parkAppConfiguration.getAppVersionCode()
        // The -1 default means nothing was stored yet, which determineLaunchType reads as a fresh
        // install.
        val lastRecordedVersionCode = SharedPreferenceUtility.getInt(context, "lastRecordedVersionCode", -1)
        val launchType = determineLaunchType(appVersionCode, lastRecordedVersionCode)
        // The read must happen before this write; writing first would make every launch look Warm.
        if (lastRecordedVersionCode != appVersionCode) {
            SharedPreferenceUtility.putInt(context, "lastRecordedVersionCode", appVersionCode)
        }
        // A null type (stored code higher than the current one) adds no launchType attribute at
        // all.
        launchType?.let {
            crashHelper.trackTimedActionUpdate("AppLoadTime", mapOf("launchType" to it.name))
        }
    }

    fun stopTrackingLoadTime() {
        // A deep-link launch or an earlier discard drops the measurement without ending either
        // timer. Setting discard here makes every later call take this same branch.
        if (discardAppLoad || launchedFromDeepLink) {
            launchedFromDeepLink = false
            discardAppLoad = true
            return
        }
        // The tutorial branch adds only the tutorial flag to the crash-helper action.
        if (tutorialWasDisplayed) {
            crashHelper.trackTimedActionUpdate("AppLoadTime", mapOf("flag.tutorial" to "1"))
        } else {
            val authenticated = if (authenticationManager.isUserAuthenticated) "1" else "0"
            val deepLink = if (launchedFromDeepLink) "1" else "0"
            crashHelper.trackTimedActionUpdate(
                "AppLoadTime",
                mapOf(
                    "authenticated" to authenticated,
                    "istutorialShown" to "0",
                    "isdeepLink" to deepLink
                )
            )
        }
        // Both timers end together. The flag resets below make a completed stop single-use, like
        // the discard branch.
        analyticsHelper.trackTimedActionEnd("LoadTime")
        crashHelper.trackTimedActionEnd("AppLoadTime")
        launchedFromDeepLink = false
        discardAppLoad = true
    }

    /**
     * Only takes effect if called before stopTrackingLoadTime; it cannot be undone.
     */
    fun discardAppLoadTime() {
        discardAppLoad = true
    }

    /**
     * NextPlan timing runs only for a signed-in user, and signing out resets it so a later
     * signed-in call starts it again. BriteRel starts whenever it is NotStarted, whatever the auth
     * state, and clears any earlier offer tag.
     */
    fun startDashboardLoadTimeTracking() {
        if (!authenticationManager.isUserAuthenticated) {
            nextPlansTrackingState = TrackingState.NotStarted
        } else if (nextPlansTrackingState == TrackingState.NotStarted) {
            nextPlansTrackingState = TrackingState.InProgress
            analyticsHelper.trackTimedActionStart("NextPlanCard", null)
        }
        if (briteRelTrackingState == TrackingState.NotStarted) {
            lobOfferExists = false
            analyticsHelper.trackTimedActionStart("BriteRelCard", null)
            briteRelTrackingState = TrackingState.InProgress
        }
    }

    /**
     * Cancelling moves InProgress back to NotStarted without ending the analytics timer, so the
     * next start call restarts it. Completed and NotStarted states are left alone.
     */
    fun cancelDashboardLoadTimeTracking() {
        cancelDashboardLoadTimeTrackingFor(CardType.BriteRel)
        cancelDashboardLoadTimeTrackingFor(CardType.NextPlan)
    }

    fun cancelDashboardLoadTimeTrackingFor(cardType: CardType) {
        when (cardType) {
            CardType.NextPlan -> {
                if (nextPlansTrackingState == TrackingState.InProgress) {
                    nextPlansTrackingState = TrackingState.NotStarted
                }
            }
            CardType.BriteRel -> {
                if (briteRelTrackingState == TrackingState.InProgress) {
                    briteRelTrackingState = TrackingState.NotStarted
                }
            }
        }
    }

    /**
     * Abandons BriteRel timing if no tagLOBOffer arrived since it started; an already tagged or
     * completed timer is untouched.
     */
    fun cancelTrackingIfNoBriteRelExist() {
        if (briteRelTrackingState == TrackingState.InProgress && !lobOfferExists) {
            cancelDashboardLoadTimeTrackingFor(CardType.BriteRel)
        }
    }

    /**
     * Ends each timer the first time its card is present. If the card is missing (an empty list
     * included), the state stays InProgress so a later call with an updated list can still end it.
     */
    fun stopDashboardLoadTimeTracking(cards: List<CardViewItem<*>>) {
        if (nextPlansTrackingState == TrackingState.InProgress) {
            val nextPlanCard = cards.firstOrNull { item ->
                item.cardItem.moduleId == CardItem.Module.NEXT_PLAN
            }
            if (nextPlanCard != null) {
                analyticsHelper.trackTimedActionEnd("NextPlanCard")
                nextPlansTrackingState = TrackingState.Completed
            }
        }
        if (briteRelTrackingState == TrackingState.InProgress) {
            // Either of the two LOB offer modules counts as the BriteRel card.
            val lobOfferCard = cards.firstOrNull { cardViewItem -> isLobOfferCard(cardViewItem) }
            if (lobOfferCard != null) {
                analyticsHelper.trackTimedActionEnd("BriteRelCard")
                briteRelTrackingState = TrackingState.Completed
            }
        }
    }

    /**
     * Does not clear lobOfferExists; the next start call does that.
     */
    fun resetDashboardTrackingState() {
        briteRelTrackingState = TrackingState.NotStarted
        nextPlansTrackingState = TrackingState.NotStarted
    }

    /**
     * Ignored unless BriteRel timing is InProgress, so a tag from a stale dashboard cannot mark a
     * later run.
     */
    fun tagLOBOffer() {
        if (briteRelTrackingState == TrackingState.InProgress) {
            lobOfferExists = true
        }
    }

    /**
     * Registering a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
     * subscribing. If none is returned, no event is sent and no state changes.
     */
    fun trackBatteryData(trigger: NewRelicAnalytics.AttributeData.Value.Trigger) {
        val batteryProvider = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        if (batteryProvider != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val lastKnownLocation = locationMonitor.getLocation(false)
            val batteryPercentage = getBatteryPercentage(batteryProvider)
            val dimensionMap = mutableMapOf<String, Any>().apply {
                put("batteryState", batteryStatusDescription(batteryProvider.getIntExtra(BatteryManager.EXTRA_STATUS, -1)))
                put("eventTrigger", trigger.value)
                put("lowPowerMode", getLowPowerMode(context))
                put("networkType", getNetworkType(context, connectivityManager))
                put("appSessionID", appSessionID.toString())
                put("batteryLevelPercentage", batteryPercentage)
                put("batteryHealth", batteryHealthDescription(batteryProvider.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)))
                // getSpeedInfo resets the speed counters, so each event covers only the traffic
                // since the previous call.
                putAll(getWifiInfo(context))
                putAll(getSpeedInfo())
                // The delta is omitted for FOREGROUNDING and for the first sample. Example: last
                // 80.0 and now 75.0 gives 5.0; a charging device gives a negative value.
                if (trigger != NewRelicAnalytics.AttributeData.Value.Trigger.FOREGROUNDING) {
                    val lastKnownBatteryLevelPercentage = lastKnownBatteryLevelPercentage
                    val deltaValue = if (lastKnownBatteryLevelPercentage != null) {
                        lastKnownBatteryLevelPercentage - batteryPercentage
                    } else {
                        null
                    }
                    deltaValue?.let { put("deltaBatteryPercentage", it) }
                }
                // Every trigger except FOREGROUNDED gets the "None" placeholder.
                if (trigger != NewRelicAnalytics.AttributeData.Value.Trigger.FOREGROUNDED) {
                    put("VisitedScreens", "None")
                }
            }
            // The attribute starts as "unknown" and is overwritten only when a location is
            // available, so a stale true or false from an earlier call does not persist.
            crashHelper.setAttribute("onProperty", "unknown")
            if (lastKnownLocation != null) {
                val isUserInPark = mapConfiguration.getDestinationPropertyBounds().contains(
                    LatitudeLongitude(lastKnownLocation.latitude, lastKnownLocation.longitude)
                )
                crashHelper.setAttribute("onProperty", if (isUserInPark) "true" else "false")
                dimensionMap["isUserInPark"] = isUserInPark
                // Coordinates are added only when the user is inside the property bounds.
                if (isUserInPark) {
                    dimensionMap["wifiLat"] = lastKnownLocation.latitude
                    dimensionMap["wifiLong"] = lastKnownLocation.longitude
                }
            }
            // Null in automatic brightness mode, so the key is absent then.
            getScreenBrightness(context)?.let {
                dimensionMap["brightnessLevelPercentage"] = it
            }
            if (authenticationManager.isUserAuthenticated) {
                dimensionMap["swid"] = authenticationManager.userSwid
            }
            // The previous level is stored only after the event is recorded, so the delta above
            // always compares with the prior sample.
            crashHelper.recordCustomEvent("MobilePerformance", "EnergyState", dimensionMap)
            lastKnownBatteryLevelPercentage = batteryPercentage
            // batteryState is always put into the map above, so this never reads a missing key.
            lastKnownBatteryStatus = dimensionMap["batteryState"].toString()
            // Pushes the same values into the analytics default context so later events carry
            // them.
            analyticsHelper.addToDefaultContext("battery.percentage", lastKnownBatteryLevelPercentage.toString())
            analyticsHelper.addToDefaultContext("battery.status", lastKnownBatteryStatus)
        }
    }

    private fun getBatteryPercentage(batteryStatus: Intent): Float {
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Example: level 150 and scale 200 give 0.75 * 100 = 75.0.
        return (level.toFloat() / scale.toFloat()) * 100
    }

    private fun getLowPowerMode(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isPowerSaveMode
    }

    /**
     * Returns "Disconnected" when there is no active connected network, "WiFi" or a 2G to 5G class
     * for Wi-Fi or mobile, and "Unknown" for other transports.
     */
    private fun getNetworkType(context: Context, connectivityManager: ConnectivityManager): String {
        val networkInfo = connectivityManager.activeNetworkInfo
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val subType = telephonyManager.getNetworkType()
        return if (networkInfo != null && networkInfo.isConnected) {
            when {
                // Only mobile uses the telephony subtype.
                networkInfo.type == ConnectivityManager.TYPE_WIFI -> "WiFi"
                networkInfo.type == ConnectivityManager.TYPE_MOBILE -> getMobileNetworkClass(subType)
                else -> "Unknown"
            }
        } else {
            "Disconnected"
        }
    }

    private fun getSpeedInfo(): Map<String, Any> {
        val wifiSpeedInfo = speedTracker.getWifiSpeedInfo()
        val cellularSpeedInfo = speedTracker.getMobileSpeedInfo()
        // Both readings must come before reset; reading after it would lose the interval's data.
        speedTracker.reset()
        return mapOf(
            "wifiRawBytes" to wifiSpeedInfo.totalBytes,
            "wifiTimeInMs" to wifiSpeedInfo.totalTimeInMs,
            "avgWifiKbps" to wifiSpeedInfo.average,
            "cellRawBytes" to cellularSpeedInfo.totalBytes,
            "cellTimeInMs" to cellularSpeedInfo.totalTimeInMs,
            "avgCellKbps" to cellularSpeedInfo.average
        )
    }

    private fun getWifiInfo(context: Context): Map<String, Any> {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // Null SSID or BSSID become empty strings, so every map value stays non-null.
        val ssid = wifiInfo.ssid ?: ""
        val bssid = wifiInfo.bssid ?: ""
        return mutableMapOf<String, Any>().apply {
            put("wifiSSID", ssid)
            put("wifiBSSID", bssid)
            put("wifiRSSI", wifiInfo.rssi)
            put("wifiLinkSpeed", wifiInfo.linkSpeed)
            put("wifiFrequency", wifiInfo.frequency)
            // The rx and tx link speeds are reported only on API levels above P.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                put("rxLinkSpeedMbps", wifiInfo.rxLinkSpeedMbps)
                put("txLinkSpeedMbps", wifiInfo.txLinkSpeedMbps)
            }
        }
    }

    // Brightness is only reported in manual mode (mode 0)
    private fun getScreenBrightness(context: Context): Float? {
        val contentResolver = context.contentResolver
        return when (Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)) {
            // Example: a stored brightness of 128 gives 128 / 255 * 100, about 50.2.
            0 -> Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat() / 255.0f * 100.0f
            else -> null
        }
    }

    /**
     * Examples with a current code of 120: stored -1 gives Fresh, 120 gives Warm, 118 gives
     * Upgrade, and 125 gives null.
     */
    private fun determineLaunchType(currentAppVersionCode: Int, lastRecordedVersionCode: Int): LaunchType? {
        return when {
            lastRecordedVersionCode == -1 -> LaunchType.Fresh
            lastRecordedVersionCode == currentAppVersionCode -> LaunchType.Warm
            lastRecordedVersionCode < currentAppVersionCode -> LaunchType.Upgrade
            else -> null
        }
    }

    /**
     * True for either of the two LOB offer modules.
     */
    private fun isLobOfferCard(cardViewItem: CardViewItem<*>): Boolean {
        return cardViewItem.cardItem.moduleId == CardItem.Module.OFFER_LOB_1 ||
               cardViewItem.cardItem.moduleId == CardItem.Module.OFFER_LOB_2
    }

    companion object {
        /**
         * The -1 default from a missing EXTRA_HEALTH falls into else and reads "Unknown".
         */
        fun batteryHealthDescription(health: Int): String {
            return when (health) {
                BATTERY_HEALTH_COLD -> "Cold"
                BATTERY_HEALTH_DEAD -> "Dead"
                BATTERY_HEALTH_GOOD -> "Good"
                BATTERY_HEALTH_OVERHEAT -> "Overheat"
                BATTERY_HEALTH_OVER_VOLTAGE -> "OverVoltage"
                BATTERY_HEALTH_UNKNOWN -> "Unknown"
                BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "UnspecifiedFailure"
                else -> "Unknown"
            }
        }

        /**
         * A full battery is labelled "Charged", and a missing EXTRA_STATUS reads "Unknown".
         */
        fun batteryStatusDescription(status: Int): String {
            return when (status) {
                BATTERY_STATUS_CHARGING -> "Charging"
                BATTERY_STATUS_DISCHARGING -> "Discharging"
                BATTERY_STATUS_FULL -> "Charged"
                BATTERY_STATUS_NOT_CHARGING -> "NotCharging"
                BATTERY_STATUS_UNKNOWN -> "Unknown"
                else -> "Unknown"
            }
        }

        /**
         * IWLAN is reported as "WiFi" even on the mobile path, and any subtype not listed reads
         * "Unknown".
         */
        fun getMobileNetworkClass(subType: Int): String {
            return when (subType) {
                NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> "2G"
                NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA,
                NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP,
                NETWORK_TYPE_TD_SCDMA -> "3G"
                NETWORK_TYPE_LTE -> "4G"
                NETWORK_TYPE_IWLAN -> "WiFi"
                NETWORK_TYPE_NR -> "5G"
                else -> "Unknown"
            }
        }

        // Inner classes/namespaces for analytics
        object NewRelicAnalytics {
            object AttributeData {
                object Value {
                    /**
                     * The value string is sent as eventTrigger, and the constant also decides
                     * whether trackBatteryData adds the battery delta and the VisitedScreens
                     * placeholder.
                     */
                    enum class Trigger(val value: String) {
                        APP_LAUNCH("appLaunch"),
                        FOREGROUNDED("foregrounded"),
                        FOREGROUNDING("foregrounding")
                    }
                }
            }
        }
    }
}
