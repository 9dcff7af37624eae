/*
 * Pairs a place's JSON text with its epoch-millisecond save time.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

data class CurrentPlaceInfo(val currentPlace: String, val timeSaved: Long)
