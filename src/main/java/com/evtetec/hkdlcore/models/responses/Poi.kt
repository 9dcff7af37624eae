/*
 * Holds one point of interest; as a plain class, its equality is by reference.
 */
package com.evtetec.hkdlcore.models.responses

class Poi(
    val name: String,
    val type: String,
    val poiCode: String,
    val productIds: Map<String, String>,
    val facilityId: String
)
