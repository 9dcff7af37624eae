package com.evtetec.wdpro.locationservices.location_regions

/**
 * The host app's switch for region monitoring and location uploads; both run only while it is
 * enabled and the remote configuration enables them too.
 */
interface DisneyLocationRegionFeatureFlags {
    fun isEnabled(): Boolean
}
