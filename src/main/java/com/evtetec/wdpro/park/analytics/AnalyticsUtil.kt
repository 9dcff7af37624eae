/*
 * Builds analytics payloads for dashboard cards and device settings, and sends them through
 * AnalyticsHelper. setDashboardCardsAnalytics must run before getCardsToTrackState or the
 * map-taking buildDashboardCardAnalyticsMap, because both read the lateinit position map it fills
 * and otherwise throw UninitializedPropertyAccessException. Click maps combine CTA, title, image
 * and template values. getAnalyticsUserSettings reads location, Bluetooth, notification and
 * permission state from the injected Context, and sendUserSettings caches and tracks the result.
 */
package com.evtetec.wdpro.park.analytics

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.analytics.AnalyticsHelper
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache
import com.evtetec.wdpro.profile_ui.AnalyticsConstants
import com.evtetec.wdpro.support.dashboard.CardItem
import com.evtetec.wdpro.support.dashboard.CardViewItem
import javax.inject.Inject

class AnalyticsUtil @Inject constructor() {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var analyticsUserSettingsCache: AnalyticsUserSettingsCache

    @Inject
    lateinit var context: Context

    /**
     * Keyed by dynamic module id and replaced wholesale on each setDashboardCardsAnalytics call.
     */
    private lateinit var analyticsListValueMap: Map<String, Pair<Int, String>>

    // Maps each card's module id to its 1-based position and analytics list value
    fun setDashboardCardsAnalytics(cardList: List<CardViewItem<out CardItem>>) {
        // toMap keeps insertion order, and when two cards share a module id the later card wins;
        // for example, the second card with id X stores X to (2 to its value).
        analyticsListValueMap = cardList.foldIndexed(mutableListOf<Pair<String, Pair<Int, String>>>(), { index, cardItemAnalyticsList, cardViewItem ->
            val dynamicModuleId = cardViewItem.cardItem.dynamicModuleId
            // A card without its own analyticsListValue falls back to the moduleIds table, or to
            // Undefined:Undefined for ids not in that table.
            val pass = cardViewItem.cardItem.analyticsListValue
                ?: getAnalyticsValueWithNoDocument(cardViewItem.cardItem.dynamicModuleId)
            cardItemAnalyticsList.add(dynamicModuleId to (index + 1 to pass))
            return@foldIndexed cardItemAnalyticsList
        }).toMap()
    }

    fun buildDashboardCardAnalyticsMap(
        ctaText: String?,
        title: String?,
        imageRef: String?,
        moduleId: CardItem.Module?,
        buttonType: String?,
        templateType: String? = null,
        analyticsPageDetailName: String? = title
    ): Map<String, String> {
        // A null module becomes a null id, which later yields contentid None.
        return buildDashboardCardAnalyticsMap(ctaText, title, imageRef, moduleId?.id, buttonType, templateType, analyticsPageDetailName)
    }

    fun buildDashboardCardAnalyticsMap(
        ctaText: String?,
        title: String?,
        imageRef: String?,
        dynamicModuleId: String?,
        buttonType: String?,
        templateType: String? = null,
        analyticsPageDetailName: String? = title
    ): Map<String, String> {
        // With a null title, s.list1 is just a colon.
        val moduleTitle = title?.trim() ?: ""
        // For example, buttonType Primary and ctaText Order give Primary:Order, and two nulls give
        // a single colon.
        val linkType = buttonType.orEmpty() + ":" + ctaText.orEmpty()
        val map = mutableMapOf(
            "action" to "ModuleClick",
            "link.category" to "Dashboard",
            "link.type" to linkType,
            "page.detailname" to analyticsPageDetailName.orEmpty(),
            "contentid" to (dynamicModuleId ?: "None"),
            "s.list1" to ":$moduleTitle"
        )
        // assetid and templateType are added only for non-empty values, so absent values leave the
        // keys out instead of sending empty strings.
        imageRef?.takeIf { it.isNotEmpty() }?.let {
            map["assetid"] = getAssetId(imageRef)
        }
        templateType?.takeIf { it.isNotEmpty() }?.let {
            map["templateType"] = templateType
        }
        return map
    }

    /**
     * For image/a/b.png this returns b.png; a null input, or a URI with no path segment, gives
     * None.
     */
    fun getAssetId(imageRef: String?) = imageRef?.let { Uri.parse(it) }?.lastPathSegment ?: "None"

    /**
     * Joins each card's position:value in map order, for example
     * 1:Walkup:Walkup,2:NextPlan:NextPlan.
     */
    fun getCardsToTrackState() = analyticsListValueMap
        .map { "${it.value.first}:${it.value.second}" }
        .joinToString(",")


    /**
     * Drops the action and brazeContentCard keys. It always overwrites s.list1, because
     * getDashBoardContentList never returns null.
     */
    fun buildDashboardCardAnalyticsMap(analytics: Map<String, String>) =
        analytics.filter { it.key != "action" && it.key != "brazeContentCard" }.toMutableMap().apply {
            val contentId = this["contentid"]
            val cardList = getDashBoardContentList(contentId)
            cardList?.let {
                this["s.list1"] = it
            }
        }

    fun getAnalyticsUserSettings(): AnalyticsUserSettings {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val notificationManagerCompat = NotificationManagerCompat.from(context.applicationContext)

        // Location counts as on if either the GPS provider or the network provider is enabled.
        val isLocationDeviceEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // A device without a Bluetooth adapter reports false.
        val isBluetoothEnabled = BluetoothAdapter.getDefaultAdapter()?.let { it.isEnabled } ?: false
        val pushNotificationEnabled = notificationManagerCompat.areNotificationsEnabled()

        val coarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val isCoarseLocationPermissionGranted = coarseLocationPermission == PackageManager.PERMISSION_GRANTED

        val locationInfo: String
        // From Android 10, background location is a separate permission, so coarse plus background
        // maps to Always and coarse alone maps to While in Use; fine location is never checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val backgroundLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            val isBackgroundLocationPermissionGranted = backgroundLocationPermission == PackageManager.PERMISSION_GRANTED

            locationInfo = when {
                isCoarseLocationPermissionGranted && isBackgroundLocationPermissionGranted -> "Always"
                isCoarseLocationPermissionGranted -> "While in Use"
                else -> "Never"
            }
        } else {
            // Before Android 10, a coarse grant also covered background use, so it maps to Always.
            locationInfo = when {
                isCoarseLocationPermissionGranted -> "Always"
                else -> "Never"
            }
        }

        // Both Bluetooth fields derive from the same adapter state; only the first two flags go
        // through getBooleanAsString.
        return AnalyticsUserSettings(
            locationInfo,
            AnalyticsConstants.getBooleanAsString(isBluetoothEnabled),
            AnalyticsConstants.getBooleanAsString(pushNotificationEnabled),
            if(isBluetoothEnabled) "Bluetooth On" else "Bluetooth Off",
            if(isLocationDeviceEnabled) "Location ON" else "Location OFF"
        )
    }

    /**
     * With JvmOverloads, Java can call sendUserSettings() with no argument, which reads fresh
     * settings.
     */
    @JvmOverloads
    fun sendUserSettings(
        analyticsUserSettings: AnalyticsUserSettings = getAnalyticsUserSettings()
    ) {
        // The cache is updated before tracking, so it holds the settings even if trackAction
        // throws.
        analyticsUserSettingsCache.analyticsUserSettings = analyticsUserSettings

        analyticsHelper.trackAction("User Settings", buildUserSettingsAnalyticsMap(analyticsUserSettings))
    }

    private fun buildUserSettingsAnalyticsMap(analyticsUserSettings: AnalyticsUserSettings) = mutableMapOf(
        "location.info" to analyticsUserSettings.locationInfo,
        "bluetooth" to analyticsUserSettings.bluetoothEnabled,
        "optin" to analyticsUserSettings.optin,
        "bluetooth.background" to analyticsUserSettings.bluetoothBackground,
        "location.device" to analyticsUserSettings.locationDevice
    )

    private fun getAnalyticsValueWithNoDocument(moduleId: String?) =
        moduleIds[moduleId] ?: "Undefined:Undefined"

    /**
     * Returns position:value for a stored id, or otherwise the static fallback.
     */
    private fun getDashBoardContentList(id: String?) =
        analyticsListValueMap[id]
            ?.let { "${it.first}:${it.second}" }
            ?: getAnalyticsValueWithNoDocument(id)

    companion object {

        // Fallback values for built-in modules, each in Name:Name form.
        private val moduleIds = mutableMapOf(
            CardItem.Module.WALK_UP.id to "Walkup:Walkup",
            CardItem.Module.MOBILE_ORDER.id to "MobileOrder:MobileOrder",
            CardItem.Module.NEXT_PLAN.id to "NextPlan:NextPlan",
            CardItem.Module.PARK_ENTRY.id to "ParkEntry:ParkEntry",
            CardItem.Module.PHOTOPASS.id to "PhotoPass:PhotoPass",
            CardItem.Module.RESORT_RESERVATION.id to "ResortReservation:ResortReservation",
            CardItem.Module.TODAYS_INFO.id to "TodayInfo:TodayInfo",
            CardItem.Module.VIRTUAL_QUEUE_ENTRY.id to "VirtualQueue:VirtualQueue",
            CardItem.Module.HUB.id to "OppHubEntry:OppHubEntry",
            CardItem.Module.LOGIN.id to "SignIn:SignIn"
        )
    }

}
