package com.evtetec.wdpro.facility.feature.permissions.model

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A text of a permission screen with its accessibility text, and, for texts that act as links, an
 * icon, the link and its analytics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TextModel(
    val text: String? = null,
    val accessibility: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val analytics: DynamicAnalytics? = null,
    val descriptionRichText: String? = null
) : Serializable
