/*
 * Holds a point as an untyped list of numbers plus a type label.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model

data class GeoPointDTO (

    val coordinates: List<Double>,

    val type: String,

)
