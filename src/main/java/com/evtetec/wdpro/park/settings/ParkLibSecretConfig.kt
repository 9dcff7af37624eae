/*
 * Holds Park's secret settings on top of SecretConfig, with proxy and reachability values exposed
 * through the shared interfaces. Every setter assigns the new value and then calls save(), so each
 * change is saved at once. Two getters, for the sellable-on date and the location mock, return
 * null when parkAppConfiguration.isRelease is set. Their stored values are still kept and saved.
 */
package com.evtetec.wdpro.park.settings

import android.content.Context

import com.evtetec.wdpro.commons.ParkAppConfiguration
import com.evtetec.wdpro.commons.settings.ProxySecretConfig
import com.evtetec.wdpro.commons.settings.ReachabilityUrlSecretConfig
import com.evtetec.wdpro.commons.settings.SecretConfig

import java.util.Calendar

/**
 * Entry point to add new SecretSettings in Park
 */
open class ParkLibSecretConfig(
    context: Context,
    open val parkAppConfiguration: ParkAppConfiguration
) : SecretConfig(context), ProxySecretConfig, ReachabilityUrlSecretConfig {

    /**
     * The proxy port is kept as a String; an empty string is the default.
     */
    open var proxyPort: String = ""
        set(value) {
            field = value
            save()
        }

    open var proxyIp: String = ""
        set(value) {
            field = value
            save()
        }

    override var proxyEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    /**
     * The booking and mods states both start at REMOTE_CONFIG until a setter changes them.
     */
    open var dineBookingState: FeatureState = FeatureState.REMOTE_CONFIG
        set(value) {
            field = value
            save()
        }

    open var dineModsState: FeatureState = FeatureState.REMOTE_CONFIG
        set(value) {
            field = value
            save()
        }

    open var ticketSalesScreenshotEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    /**
     * In release builds the getter hides the value, but the setter still stores and saves whatever
     * is assigned.
     */
    open var ticketSalesSellableOnDate: Calendar? = null
        get() = if (parkAppConfiguration.isRelease) null else field
        set(value) {
            field = value
            save()
        }

    open var newRelicAnalyticsTrackerEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    override var reachabilityUrl: String = ""
        set(value) {
            field = value
            save()
        }

    /**
     * The location mock has no backing field of its own; its value lives in this holder.
     */
    private val location = LocationMock()
    /**
     * Reads go through the isRelease check, while writes go straight into the holder and then call
     * save().
     */
    open var locationMock: String?
        get() = if (parkAppConfiguration.isRelease) null else location.mock
        set(value) {
            location.mock = value
            save()
        }

    open var profileScreenRecordingEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    open var prodCEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    open var aepLogsEnabled: Boolean = false
        set(value) {
            field = value
            save()
        }

    /**
     * The holder is private, so its mock value can only be reached through locationMock.
     */
    private class LocationMock {
        internal var mock: String? = null
    }
}
