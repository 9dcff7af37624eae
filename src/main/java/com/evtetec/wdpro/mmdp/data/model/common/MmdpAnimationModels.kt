/*
 * Converts a CMS video-or-Lottie model into MmdpAnimationContent, preferring a non-empty video URL
 * over a Lottie URL and returning null when neither is present. Repeat mode falls back to ONCE,
 * and the model's accessibility text overrides the argument. For example, a null video with lottie
 * JSON gives LOTTIE_ANIMATION.
 */
package com.evtetec.wdpro.mmdp.data.model.common

import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentVideoOrLottieModel

fun MmdpDocumentVideoOrLottieModel.toAnimationContent(
    contentDescription: String = "",
): MmdpAnimationContent? {
    val videoUrl = videoMp4?.takeIf(String::isNotEmpty)
    val lottieUrl = lottieJson?.takeIf(String::isNotEmpty)
    return when {
        videoUrl != null -> MmdpAnimationContent(
            url = videoUrl,
            type = LottieVideoType.VIDEO,
            repeatMode = repeatMode ?: MmdpAnimationRepeatMode.ONCE,
            contentDescription = accessibility ?: contentDescription,
        )
        lottieUrl != null -> MmdpAnimationContent(
            url = lottieUrl,
            type = LottieVideoType.LOTTIE_ANIMATION,
            repeatMode = repeatMode ?: MmdpAnimationRepeatMode.ONCE,
            contentDescription = accessibility ?: contentDescription,
        )
        else -> null
    }
}
