package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * The image of a dashboard card with its accessibility text and media type.
 */
data class CardMedia(val url: String, val accessibility: String?, val type: String? = null) : Serializable
