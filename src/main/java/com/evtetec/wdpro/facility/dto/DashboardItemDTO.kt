/*
 * Jackson builds each dashboard module entry from JSON holding a nullable, mutable id.
 */
package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DashboardItemDTO @JsonCreator constructor(
    @param:JsonProperty("id") var id: String?
)
