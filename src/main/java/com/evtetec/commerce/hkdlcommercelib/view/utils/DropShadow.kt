/*
 * Adds a drawBehind step that paints a blurred, offset copy of a shape's outline under the
 * element's content.
 */
package com.evtetec.commerce.hkdlcommercelib.view.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/**
 * Draws a shadow of [shape] in [color] behind the content, blurred by [blur] and moved by
 * [offsetX]/[offsetY].
 */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color,
    blur: Dp,
    offsetX: Dp,
    offsetY: Dp
): Modifier = drawBehind {
    // The outline is built for the current draw size, so the shadow tracks the element's bounds.
    val outline = shape.createOutline(size, layoutDirection, this)
    val paint = Paint().apply { this.color = color }
    val blurPx = blur.toPx()
    // BlurMaskFilter needs a positive radius, so a zero blur draws a sharp shadow instead.
    if (blurPx > 0f) {
        paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
    }
    drawIntoCanvas { canvas ->
        canvas.save()
        // save and restore keep the translation to the shadow alone, so content drawn afterwards
        // is not shifted.
        canvas.translate(offsetX.toPx(), offsetY.toPx())
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
