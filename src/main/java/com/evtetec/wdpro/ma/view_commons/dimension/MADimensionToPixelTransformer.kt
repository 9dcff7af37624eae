/*
 * Resolves any dimension spec to whole pixels with the application context's resources, rounding
 * scaled float values to the nearest integer.
 */
package com.evtetec.wdpro.ma.view_commons.dimension

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

class MADimensionToPixelTransformer : MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx> {
    override fun transform(context: Context, spec: MADimensionSpec): MADimensionSpec.MADimensionInPx {
        val resources = context.applicationContext.resources
        return when (spec) {
            is MADimensionSpec.MADimensionRes -> {
                // getDimension already applies density, and roundToInt rounds ties upward, so 10.5
                // becomes 11.
                MADimensionSpec.MADimensionInPx(px = resources.getDimension(spec.ref).roundToInt())
            }
            is MADimensionSpec.MADimensionInDp -> {
                // For example, 16dp at density 2.625 gives 42.0, so the result is 42px.
                MADimensionSpec.MADimensionInPx(px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spec.dp, resources.displayMetrics).roundToInt())
            }
            is MADimensionSpec.MADimensionInPx -> {
                // Pixel specs pass through unchanged.
                spec
            }
        }
    }
}
