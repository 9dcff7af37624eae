package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A deep link of a content-store module: its id within the module ("primaryCta", "cardcta" ...),
 * the link, its title and the analytics link id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DscribeDeeplinkDTO(
    val id: String? = null,
    val href: String? = null,
    val title: String? = null,
    val analyticsLinkId: String? = null
) : Serializable
