/*
 * Names two kinds of guest id whose string form is their label, so SWID prints as swid.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

enum class GuestIDTypeDTO (val type: String){

    SWID("swid"),

    ANONYMOUS_APP_ID("anonymous-app-id");

    override fun toString(): String {
        return type
    }
}
