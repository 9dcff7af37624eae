/*
 * Lists SDK client versions, each with its version string, plus a fixed key name.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.common

enum class LocationServicesSDKClientVersion(
    val version: String
) {
    V2("2.0");

    companion object {
        const val SDK_VERSION_NAME = "sdkVersion"
    }
}
