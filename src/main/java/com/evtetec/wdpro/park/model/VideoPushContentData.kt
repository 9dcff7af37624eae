/*
 * Video content with nullable text, call-to-action, URL, campaign code, hide delay and chapter
 * break fields.
 */
package com.evtetec.wdpro.park.model

data class VideoPushContentData(
    val title: String?,
    val subtitle: String?,
    val ctaText: String?,
    val ctaDeeplink: String?,
    val videoURL: String?,
    val campaignCode: String?,
    val initialHideInfoWindowDelay: Long?,
    val chapterBreaks: List<Double>?)
