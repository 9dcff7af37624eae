/*
 * Groups a video player's JSON-read settings: a background color, primary and secondary CtaDTO
 * entries, and nested progress bar, rotation cue and theater mode objects.
 */
package com.evtetec.wdpro.facility.model

import com.evtetec.wdpro.facility.flex.CtaDTO
import com.evtetec.wdpro.facility.flex.deserializer.ColorDeserialize
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * JSON keys primaryCta and secondaryCta map to properties spelled primaryCTA and secondaryCTA, and
 * any absent section stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VideoPlayer(
    @ColorDeserialize @JsonProperty("backgroundColor") val backgroundColor: String? = null,
    @JsonProperty("primaryCta") val primaryCTA: CtaDTO? = null,
    @JsonProperty("secondaryCta") val secondaryCTA: CtaDTO? = null,
    @JsonProperty("progressBar") val progressBar: VideoProgressBar? = null,
    @JsonProperty("rotationCue") val rotationCue: RotationCue? = null,
    @JsonProperty("theaterMode") val theaterMode: TheaterMode? = null
) : Serializable
