/*
 * Draws a single string in the FontIds.peptasia typeface, centred on a Canvas and tinted with the
 * caller's color or a fixed default. Text size comes from the dp argument converted through
 * display metrics, or from the canvas height when that argument is zero. Nothing is drawn when the
 * size is negative. An optional content description marks the wrapping Box as an image for
 * accessibility.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.result.getData
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import app.di2.FontIds
import fonts.FontHelper

/**
 * The low 24 bits are combined with a fully opaque alpha byte, so the default tint is never
 * transparent.
 */
private const val DEFAULT_PEPTASIA_COLOR = 539741 or (0xFF shl 24)

@Composable
fun MAPeptasiaComposable(
    modifier: Modifier = Modifier,
    peptasiaText: String,
    colorType: MAColorType?,
    textSizeInDps: Float,
    cropStrategy: MAImageCropStrategy = MAImageCropStrategy.NONE,
    contentDescription: String? = null,
) {

    // Without a description, the caller's modifier is used unchanged and no semantics are added.
    val accessibilityModifier = contentDescription?.let { description ->
        modifier.semantics {
            this.contentDescription = description
            this.role = Role.Image
        }
    } ?: modifier

    Box(modifier = accessibilityModifier) {
        // LocalContext is read here in composition, because composition locals cannot be read
        // inside the draw lambda.
        val context = LocalContext.current

        Canvas(modifier = modifier) {

            // For example, 18 dp at density 2 gives 36 pixels, while 0 on a 40-pixel-tall canvas
            // gives 40.
            val textSizeInPixels = when {
                textSizeInDps == 0.0F -> {
                    size.height
                }
                // A negative size returns from the draw lambda early and leaves the canvas blank.
                textSizeInDps < 0.0F -> {
                    return@Canvas
                }
                else -> {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        textSizeInDps,
                        context.resources.displayMetrics,
                    )
                }
            }

            // Paint settings.
            val paint = Paint()
            // A new Paint is configured, and the typeface fetched through FontHelper, on every
            // draw pass.
            paint.typeface = FontHelper.getFont(context, FontIds.peptasia)
            // Centre alignment makes the x coordinate the glyph's horizontal middle, so drawing at
            // center.x centres it.
            paint.textAlign = Paint.Align.CENTER
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = false

            // If colorType is null or the conversion yields no data, the default tint is used.
            val colorResult = colorType?.toColorInt(context)?.getData()

            // SRC_ATOP keeps the glyph's shape and fills its pixels with the tint color.
            paint.colorFilter = PorterDuffColorFilter(
                colorResult ?: DEFAULT_PEPTASIA_COLOR,
                PorterDuff.Mode.SRC_ATOP,
            )

            paint.textSize = textSizeInPixels
            // drawText takes y as the baseline, set half a text size below centre. For example,
            // centre y 20 with size 36 puts the baseline at 38.
            drawContext.canvas.nativeCanvas
                .drawText(peptasiaText, center.x, center.y + (textSizeInPixels / 2), paint)
        }
    }
}
