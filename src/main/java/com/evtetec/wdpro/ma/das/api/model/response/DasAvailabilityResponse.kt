/*
 * Pairs facility responses with a nullable result typed for content on success and a content error
 * otherwise.
 */
package com.evtetec.wdpro.ma.das.api.model.response

import com.evtetec.wdpro.ma.das.api.model.DasResult
import com.evtetec.wdpro.ma.das.api.model.asset.DasContent
import com.evtetec.wdpro.ma.das.api.model.asset.DasContentError

data class DasAvailabilityResponse(
    val facilities: List<DasFacilityResponse>,
    val contentResult: DasResult<DasContent, DasContentError>?
)
