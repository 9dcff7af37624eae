/*
 * Carries one battery reading, computed by the battery classes as level divided by scale.
 */
package com.evtetec.wdpro.locationservices.location_core.battery

data class BatteryInfo(val batteryLevel: Float)
