package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable

import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.result.successOr

import javax.inject.Inject

/**
 * An [MADrawableFactory] that produces a [MAGradientDrawable] using an [MAGradientDrawableSpec].
 *
 * @param context The [Context] used to translate received [MAColorType] list into
 * a 32bit Argb color.
 *
 */
class MAGradientDrawableFactory @Inject constructor(private val context: Context) :
    MADrawableFactory<MAGradientDrawableSpec> {

    /**
     * A color that fails to resolve becomes white instead of being dropped. This keeps the count
     * equal to positions, so the two still line up.
     */
    override fun create(drawableSpec: MAGradientDrawableSpec): Drawable {
        val colorsResult = drawableSpec.colors.map { maColorType ->
            maColorType.toColorInt(context).successOr(Color.WHITE)
        }

        return MAGradientDrawable(
            drawableSpec.type,
            drawableSpec.orientation,
            colorsResult.toIntArray(),
            drawableSpec.positions?.toFloatArray()
        )
    }
}
