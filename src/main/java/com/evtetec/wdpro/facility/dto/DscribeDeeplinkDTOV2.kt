package com.evtetec.wdpro.facility.dto

import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A button of a content-store module in the newer form: its type ("primaryCta", "secondaryCta"),
 * text and accessibility text, the link it opens and its analytics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DscribeDeeplinkDTOV2(
    val type: String? = null,
    val text: String? = null,
    val accessibility: String? = null,
    val url: String? = null,
    val analytics: DynamicAnalyticsDTO? = null
) {
    companion object {
        const val PRIMARY_CTA_TYPE = "primaryCta"
        const val SECONDARY_CTA_TYPE = "secondaryCta"
    }
}
