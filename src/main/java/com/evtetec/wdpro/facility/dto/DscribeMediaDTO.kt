package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A media entry of a content-store module: its id within the module ("cardImage", "cardGif" ...),
 * URL, media type and transcode template.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DscribeMediaDTO(
    val id: String = "",
    val url: String? = null,
    val type: String? = null,
    val transcodeTemplate: String? = null
) : Serializable
