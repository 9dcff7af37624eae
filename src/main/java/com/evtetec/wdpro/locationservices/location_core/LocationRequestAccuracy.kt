/*
 * Three accuracy levels a location request can ask for, high being LocationRequestConfig's
 * default.
 */
package com.evtetec.wdpro.locationservices.location_core

enum class LocationRequestAccuracy {
    HIGH_ACCURACY,
    NORMAL_ACCURACY,
    LOW_ACCURACY
}
