/*
 * Pairs a country code with its save time in epoch milliseconds.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

data class CountryCodeInfo(val countryCode: String, val timeSaved: Long)
