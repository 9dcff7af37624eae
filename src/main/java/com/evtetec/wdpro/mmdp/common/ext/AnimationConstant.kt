/*
 * Shared alpha, scale and translation end values for view animations.
 */
package com.evtetec.wdpro.mmdp.common.ext

object AnimationConstant {
    const val ALPHA_TRANSPARENT = 0.0f
    const val ALPHA_OPAQUE = 1f
    const val ORIGINAL_SCALE = 1F
    const val TRANSLATION_ORIGIN = 0F
}
