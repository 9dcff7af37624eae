/*
 * Names two platforms whose string form is their label, so IOS prints as iOS.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class PlatformDTO(val label: String) {

    IOS("iOS"),

    ANDROID("Android"),

    ;

    override fun toString(): String {
        return label
    }
}
