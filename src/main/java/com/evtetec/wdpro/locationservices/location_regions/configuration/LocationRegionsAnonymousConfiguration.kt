/*
 * Models three anonymous-tracking modes; only the uploading mode carries an app id.
 */
package com.evtetec.wdpro.locationservices.location_regions.configuration

/**
 * Anonymous Configuration for Data Layers
 */
public sealed class LocationRegionsAnonymousConfiguration(
    public val useAnonymousTracking: Boolean,
    public open val anonymousAppId: String? = null
) {
    public object Disabled: LocationRegionsAnonymousConfiguration(useAnonymousTracking = false)
    /**
     * The override narrows the nullable base property to a non-null String.
     */
    public class AnonymousUploadingEnabled(
        override val anonymousAppId: String
    ): LocationRegionsAnonymousConfiguration(useAnonymousTracking = true, anonymousAppId = anonymousAppId)
    /**
     * Tracking is on, but anonymousAppId stays null.
     */
    public object AnonymousTrackingOnly: LocationRegionsAnonymousConfiguration(useAnonymousTracking = true)
}
