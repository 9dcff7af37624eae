/*
 * Guest ID kinds. toString returns the lowercase wire text, not the constant name.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.enums

enum class GuestIDType(val type: String) {
    SWID("swid"),
    ANONYMOUS_APP_ID("anonymous-app-id");

    override fun toString() = type
}
