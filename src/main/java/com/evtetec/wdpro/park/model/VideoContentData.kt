package com.evtetec.wdpro.park.model

import app.videoplayer.Cta

/**
 * UI model for a video content item.
 */
data class VideoContentData(val title: String?,
                            val subtitle: String?,
                            val ref: String?,
                            val ctaText: String?,
                            val ctaDeeplink: String?,
                            val videoURL: String?,
                            val imageURL: String?,
                            val gifLoopCount: Int?,
                            val fill: Boolean?,
                            val volumeUnmuted: Boolean?,
                            val campaignCode: String?,
                            val initialHideInfoWindowDelay: Long?,
                            val chapterBreaks: List<Float>?,
                            val additionalCtas: List<Cta>?)
