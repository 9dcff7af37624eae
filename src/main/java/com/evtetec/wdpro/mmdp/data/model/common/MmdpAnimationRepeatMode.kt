package com.evtetec.wdpro.mmdp.data.model.common

/**
 * Data representation for the repeat mode of an animation.
 */
enum class MmdpAnimationRepeatMode {
    /**
     * ONCE is the fallback when the content gives no repeat mode.
     */
    ONCE,
    LOOP
}
