/*
 * Request body, built by Jackson through its annotated constructor, that carries a list of
 * preference selections.
 */
package com.evtetec.wdpro.facility.dto.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PreferenceRequestBody @JsonCreator constructor(
    @JsonProperty("preferenceSelections") val preferenceSelections: List<PreferenceRequestSelection>

)
