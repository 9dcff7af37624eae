/*
 * Lists the kinds of identifier that a point's guestId can hold.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model

enum class GuestIDTypeData {
    SWID,
    ANONYMOUS_APP_ID
}
