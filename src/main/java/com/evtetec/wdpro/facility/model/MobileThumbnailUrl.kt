package com.evtetec.wdpro.facility.model

import java.io.Serializable

/**
 * An image of a content-store module: its URL, media type and the transcode template that sizes it.
 */
data class MobileThumbnailUrl(
    val url: String?,
    val type: String?,
    val transcodeTemplate: String?
) : Serializable
