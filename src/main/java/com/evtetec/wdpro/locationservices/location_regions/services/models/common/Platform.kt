/*
 * Labels each platform, and toString returns that label, so IOS prints as "iOS".
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.common

enum class Platform(
    val label: String
) {
    IOS("iOS"),
    ANDROID("Android");

    override fun toString() = label
}
