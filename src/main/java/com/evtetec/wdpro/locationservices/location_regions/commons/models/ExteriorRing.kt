/*
 * Wraps a list of interior rings as one exterior ring value.
 */
package com.evtetec.wdpro.locationservices.location_regions.commons.models

data class ExteriorRing(val interiorRings: List<InteriorRing>)
