/*
 * Values for GuestLocationsData.userType, which goes with its optional user.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model

enum class UserTypeData {
    HUB_ID,
    PERNR
}
