/*
 * Identifies a single facility in a response only by its dbId string.
 */
package com.evtetec.wdpro.ma.das.api.model.response

data class DasFacilityResponse(val dbId: String)
