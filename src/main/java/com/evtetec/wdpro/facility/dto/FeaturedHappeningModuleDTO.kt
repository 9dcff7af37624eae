package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A featured-happening card as the featured-happenings document holds it: either a facility id,
 * whose facility supplies title and image, or its own title, subtitle, links and image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeaturedHappeningModuleDTO(
    val configurations: Configurations? = null,
    val sections: Sections? = null,
    val deepLinks: List<DscribeDeeplinkDTO>? = null,
    val media: List<DscribeMediaDTO>? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Configurations(val minappversion: String? = null)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Sections(
        val facilityId: String? = null,
        val title: String? = null,
        val subtitle: String? = null
    )
}
