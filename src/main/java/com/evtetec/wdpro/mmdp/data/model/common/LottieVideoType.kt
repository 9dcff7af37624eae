package com.evtetec.wdpro.mmdp.data.model.common

/**
 * Type specific to either lottie animation or video.
 */
enum class LottieVideoType {
    /**
     * VIDEO is picked over LOTTIE_ANIMATION when the content has both URLs.
     */
    VIDEO,
    LOTTIE_ANIMATION
}
