/*
 * Lists the three location accuracy levels, from high to low.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.models.remote_config

enum class ClientConfigAccuracy {
    HIGH_ACCURACY,
    NORMAL_ACCURACY,
    LOW_ACCURACY
}
