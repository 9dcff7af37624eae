/*
 * User identifier kinds, used as the optional userType of a GPSPayload.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.enums

enum class UserType {
    HUB_ID, PERNR
}
