package com.evtetec.wdpro.mmdp.data.model.common

/**
 * Generic content holder for either animation or video from
 * cms.
 */
data class MmdpAnimationContent(
    val url: String,
    val type: LottieVideoType,
    val repeatMode: MmdpAnimationRepeatMode,
    val contentDescription: String,
)
