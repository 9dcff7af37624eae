/*
 * Builds the key/value maps sent for dashboard clicks and sends a "User Settings" event built from
 * live permission, location, Bluetooth and notification state. It also keeps a per-module registry
 * that maps a module id to its 1-based card position and its list values. Screens fill it with
 * registerCardListValues or addModuleAnalytics, and sanitizeAnalytics, getListValues and the join
 * methods read it back. Every access to the registry locks on the map itself. When a module is not
 * registered, the values come from the live configuration's mapping, so registration must happen
 * before sanitizing if position prefixes are wanted.
 */
package analytics

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.diagnostics.UserSettingsHolder
import app.facility4.LiveConfigurations
import app.permissions2.LocationPermissionHelper
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import javax.inject.Inject
import permission.Permission

/**
 * The field-injected members below are lateinit, so buildUserSettings and sendUserSettings throw
 * if called before injection has run.
 */
open class DashboardAnalytics @Inject constructor(private val liveConfigurations: LiveConfigurations, private val context: Context) {

    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var analyticsUserSettingsCache: UserSettingsHolder
    @Inject lateinit var permissionsUtil: LocationPermissionHelper

    /**
     * Insertion order is kept, so joinAllListValues emits modules in the order they were first
     * added; each value holds the card position and the list strings.
     */
    private val analyticsListValueMap: MutableMap<String, Pair<Int, List<String>>> = LinkedHashMap()

    /**
     * The first registration for a module id wins and later calls are ignored; a position of 0
     * marks a module not placed by card index.
     */
    fun addModuleAnalytics(customPosition: Int = 0, moduleId: String, analyticsListValue: List<String>) {
        synchronized(analyticsListValueMap) {
            if (!analyticsListValueMap.containsKey(moduleId)) {
                analyticsListValueMap[moduleId] = Pair(customPosition, analyticsListValue)
            }
        }
    }

    fun buildCarouselCTAsAnalyticsMap(
        ctaText: String?,
        title: String?,
        imageRef: String?,
        moduleId: CardItem.Module?,
        buttonType: String?,
        templateType: String? = null,
        analyticsPageDetailName: String? = title,
        ctaOrder: String? = null
    ): Map<String, String> {
        // link.type joins button type and CTA text with a colon, so a null type with CTA "Go"
        // gives ":Go"; s.list1 here comes from the trimmed title, so " Park " gives ":Park".
        val mutableMap: MutableMap<String, String> = mutableMapOf(
            "action".to("ModuleClick"),
            "link.category".to("Dashboard"),
            "link.type".to("${buttonType ?: ""}:${ctaText ?: ""}"),
            "page.detailname".to("${analyticsPageDetailName ?: ""}"),
            "contentid".to("${moduleId?.id ?: "None"}"),
            "s.list1".to(":${title?.trim() ?: ""}")
        )

        // An asset id is added only for a non-empty image reference, so a missing image leaves the
        // key out instead of writing "None".
        if (!imageRef.isNullOrEmpty()) {
            mutableMap["assetid"] = getAssetId(imageRef)
        }

        if (!templateType.isNullOrEmpty()) {
            mutableMap["templateType"] = templateType
        }

        // The CTA order key exists only in carousel maps; the other builders never set it.
        if (!ctaOrder.isNullOrEmpty()) {
            mutableMap[CTA_ORDER] = ctaOrder
        }

        return mutableMap
    }

    fun buildDashboardCardAnalyticsMap(
        ctaText: String?,
        title: String?,
        imageRef: String?,
        moduleId: CardItem.Module?,
        buttonType: String?,
        templateType: String? = null,
        analyticsPageDetailName: String? = title,
        analyticsListValue: String? = null
    ): Map<String, String> =
        buildDashboardAnalyticsMap(ctaText, title, imageRef, moduleId?.id, buttonType, templateType, analyticsPageDetailName, analyticsListValue)

    /**
     * Unlike the carousel map, s.list1 comes from analyticsListValue rather than the title, and
     * discovery.source is always set.
     */
    fun buildDashboardAnalyticsMap(
        ctaText: String?,
        title: String?,
        imageRef: String?,
        dynamicModuleId: String?,
        buttonType: String?,
        templateType: String? = null,
        analyticsPageDetailName: String? = title,
        analyticsListValue: String? = null
    ): Map<String, String> = mutableMapOf(
        "action" to "ModuleClick",
        "link.category" to "Dashboard",
        "link.type" to "${buttonType ?: ""}:${ctaText ?: ""}",
        "page.detailname" to "${analyticsPageDetailName ?: ""}",
        "contentid" to "${dynamicModuleId ?: "None"}",
        "s.list1" to ":${analyticsListValue?.trim() ?: ""}"
    ).also { map ->
        if (!imageRef.isNullOrEmpty()) {
            map["assetid"] = getAssetId(imageRef)
        }

        if (!templateType.isNullOrEmpty()) {
            map["templateType"] = templateType
        }
        // "Content Hub" needs both conditions: a video module id and the large showcase template;
        // any other combination, including null ids, falls to "Homescreen".
        if (!dynamicModuleId.isNullOrEmpty() && dynamicModuleId.contains(
                "com.evtetec.dashboard.module.video"
            ) && templateType == "com.evtetec.dashboard.template.showcase_large"
        ) {
            map["discovery.source"] = "Content Hub"
        } else {
            map["discovery.source"] = "Homescreen"
        }
    }

    /**
     * Copies every entry except "action" and "brazeContentCard". Unless the caller forces s.list1,
     * that key is rebuilt from the registry using the map's contentid. For example, "m1"
     * registered at position 2 with ["a","b"] becomes "2:a,2:b".
     */
    fun sanitizeAnalytics(analytics: Map<String, String>, forceAnalyticsKeys: Set<String>): Map<String, String> =
        mutableMapOf<String, String>().apply {

            analytics.filterNot { it.key == "action" || it.key == "brazeContentCard" }.forEach { (k, v) ->  put(k, v) }
            if (!forceAnalyticsKeys.contains("s.list1")) {
                put("s.list1", joinListValues(this["contentid"]))
            }
        }

    /**
     * Reads the current device and permission state on every call; nothing here is cached.
     */
    fun buildUserSettings(): AnalyticsUserSettings {
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()
        val locationDevice = if(permissionsUtil.isGpsEnabled(context)) {
            "Location ON"
        } else {
            "Location OFF"
        }
        val locationPrecise = if (permissionsUtil.hasPermission(context, Permission.LOCATION)) {
            "Precise"
        } else {
            "General"
        }
        val bluetoothEnabled = permissionsUtil.isBluetoothEnabled()
        val isCoarseGPSPermissionEnabled = permissionsUtil.hasPermission(context, Permission.LOCATION_COURSE)
        val isBackgroundGPSPermissionEnabled = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        // "Always" needs both coarse and background location permission; coarse alone gives "While
        // in Use".
        val locationInfo = if (isCoarseGPSPermissionEnabled && isBackgroundGPSPermissionEnabled) {
            "Always"
        } else if (isCoarseGPSPermissionEnabled) {
            "While in Use"
        } else {
            "Never"
        }

        // Produces a string such as "Connect(1);Scan(0);Advertise(1)"; on Android 11 or older all
        // three show "Unkn".
        val bleString = String.format(
            "Connect(%s);Scan(%s);Advertise(%s)",
            getPermissionState(Permission.BLUETOOTH_CONNECT),
            getPermissionState(Permission.BLUETOOTH_SCAN),
            getPermissionState(Permission.BLUETOOTH_ADVERTISE)
        )
        // The bluetoothEnabled field carries the permission string, while the adapter on/off state
        // goes into bluetoothBackground.
        return AnalyticsUserSettings(
            locationInfo = locationInfo,
            bluetoothEnabled = bleString,
            optin = BinaryFlag.toFlag(areNotificationsEnabled),
            bluetoothBackground = if (bluetoothEnabled) "Bluetooth On" else "Bluetooth Off",
            locationDevice = locationDevice,
            locationPrecise = locationPrecise
        )
    }

    /**
     * Relies on the default argument of sendUserSettings, so the state is rebuilt at call time.
     */
    fun sendDefaultUserSettings() {
        sendUserSettings()
    }

    /**
     * A permission or setting that the dashboard asked for was allowed: the changed user settings
     * are sent.
     */
    fun trackActionAllow() {
        sendUserSettings()
    }

    /**
     * Stores the [analyticsUserSettings] in the [analyticsUserSettingsCache] and sends them as the user settings event.
     * If no custom analytics user setting is passed, it will submit default user settings.
     */
    fun sendUserSettings(analyticsUserSettings: AnalyticsUserSettings = buildUserSettings()) {
        // The holder is updated before tracking, so readers see the same values that were sent.
        analyticsUserSettingsCache.analyticsUserSettings = analyticsUserSettings
        analyticsHelper.trackAction(
            "User Settings",
            buildUserSettingsAnalyticsMap(analyticsUserSettings),
        )
    }

    /**
     * Takes the last path segment of the parsed reference, so "a/b/photo.jpg" gives "photo.jpg"; a
     * null reference or one without a path gives "None".
     */
    fun getAssetId(imageRef: String?): String =
        imageRef?.let { Uri.parse(imageRef) }?.lastPathSegment ?: "None"

    /**
     * Returns the list values registered for the [moduleId], or the configured defaults.
     */
    fun getListValues(moduleId: String): List<String> {
        // A default list for an unregistered module is returned but not stored, so it never enters
        // the join methods.
        return synchronized(analyticsListValueMap) {
            analyticsListValueMap[moduleId]?.second ?: getDefaultListValues(moduleId)
        }
    }

    fun joinAllListValues(): String =
        synchronized(analyticsListValueMap) {
            // Positions 1 with ["x"] and 2 with ["y","z"] give "1:x,2:y,2:z"; an empty registry
            // gives "".
            analyticsListValueMap.values.joinToString(",") { (moduleIndex, analytics) ->
                analytics.joinToString(",") { "$moduleIndex:$it" }
            }
        }

    /**
     * Registers all the list value related to the [cardList] passed in from the parameters.
     */
    fun registerCardListValues(cardList: List<CardViewItem<out CardItem>>) {
        synchronized(analyticsListValueMap) {
            // Clearing first replaces the previous screen's registry. Positions come from the list
            // index plus one. If a module id appears twice, the later card's position and values
            // win.
            analyticsListValueMap.clear()
            cardList.forEachIndexed { index, cardItem ->
                val moduleIndex = index + 1
                analyticsListValueMap[cardItem.cardItem.dynamicModuleId] =
                    Pair(moduleIndex, cardItem.cardItem.getAnalyticsSListValues() ?: getDefaultListValues(cardItem.cardItem.dynamicModuleId))
            }
        }
    }

    /**
     * Drops every registered list value, so the next screen starts without the previous one's.
     */
    fun clearListValues() {
        synchronized(analyticsListValueMap) {
            analyticsListValueMap.clear()
        }
    }

    private fun buildUserSettingsAnalyticsMap(analyticsUserSettings: AnalyticsUserSettings) =
        mutableMapOf(
            "location.info" to analyticsUserSettings.locationInfo,
            "bluetooth" to analyticsUserSettings.bluetoothEnabled,
            "optin" to analyticsUserSettings.optin,
            "bluetooth.background" to analyticsUserSettings.bluetoothBackground,
            "location.device" to analyticsUserSettings.locationDevice,
            "location.precise" to analyticsUserSettings.locationPrecise
        )

    private fun getDefaultListValues(moduleId: String?): List<String> {
        val listValueMap = liveConfigurations.analyticsListValueMapping
        // Lookup falls back from the module's mapping to the "default" entry, then to the literal
        // placeholder, which is also used when no mapping is configured.
        return listOf(listValueMap?.get(moduleId) ?: listValueMap?.get("default") ?: "Undefined:Undefined:Undefined")
    }

    private fun getPermissionState(permissions: Permission): String {
        // Checks only above Android 11, where these Bluetooth runtime permissions exist; older
        // versions report "Unkn".
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (permissionsUtil.hasPermission(context, permissions)) "1" else "0"
        } else {
            "Unkn"
        }
    }

    private fun joinListValues(id: String?): String =
        synchronized(analyticsListValueMap) {
            val analyticsListItem = analyticsListValueMap[id]
            // Registered values get their position prefix; default values are joined without any
            // prefix.
            analyticsListItem?.let {
                it.second.joinToString(",") { listValue -> "${it.first}:$listValue" }
            } ?: getDefaultListValues(id).joinToString(",")
        }

    companion object {
        /**
         * Public so callers can read or force the CTA order key that only the carousel builder
         * writes.
         */
        const val CTA_ORDER = "ctaOrder"
    }
}
