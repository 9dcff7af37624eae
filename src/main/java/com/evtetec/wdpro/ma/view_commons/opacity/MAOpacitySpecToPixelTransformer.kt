/*
 * Converts any opacity spec to an integer alpha between 0 and 255; integer specs are returned as
 * given, without clamping.
 */
package com.evtetec.wdpro.ma.view_commons.opacity

import kotlin.math.roundToInt

class MAOpacitySpecToPixelTransformer : MAOpacitySpecTransformer<MAOpacitySpec.MAOpacityPixelValue> {

    override fun transform(spec: MAOpacitySpec): MAOpacitySpec.MAOpacityPixelValue {
        return when (spec) {
            is MAOpacitySpec.MAOpacityAlphaPercentage -> {
                // Example: 0.5 gives 127.5, which rounds to 128; 1.2 gives 306, clamped to 255;
                // -0.1 clamps to 0. A NaN makes roundToInt throw.
                val percentageFloat = spec.percentage * OPACITY_MAX_VALUE
                val percentageInt = percentageFloat.roundToInt()
                val opacityInPixels = percentageInt.coerceAtLeast(OPACITY_MIN_VALUE).coerceAtMost(OPACITY_MAX_VALUE)

                MAOpacitySpec.MAOpacityPixelValue(opacityInPixels)
            }

            is MAOpacitySpec.MAOpacityPixelValue -> spec
        }
    }

    companion object {
        private const val OPACITY_MIN_VALUE = 0
        private const val OPACITY_MAX_VALUE = 255
    }
}
