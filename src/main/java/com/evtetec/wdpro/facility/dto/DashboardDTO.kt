/*
 * Holds a Jackson-built dashboard payload: a list of module entries and a nullable clExp number.
 */
package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DashboardDTO @JsonCreator constructor(
    @param:JsonProperty("modules") val modules: List<DashboardItemDTO>,
    @param:JsonProperty("clExp") val clExp: Long?
)
