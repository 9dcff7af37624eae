/*
 * Describes a deep-linkable park location: facility ID and location name.
 */
package com.evtetec.wdpro.park.deeplink

interface DeepLinkParkLocation {

    val facilityId: String
    val locationName: String
}
