/*
 * Builds a Drawable from a spec: the spec's crop setting selects a circular or no-crop strategy,
 * which configures an MAFontDrawable together with the icon text, size and color, and that font
 * drawable is wrapped in an anonymous Drawable. The wrapper fills its bounds with the optional
 * background color, then draws the font drawable, shifted toward the center when gravity is
 * CENTER. Resizing the wrapper re-bounds the font drawable through onBoundsChange, so draw depends
 * on bounds having been set first.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity

import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawable
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawableCircularCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawableCropStrategy
import com.evtetec.wdpro.ma.support.images.drawable.MAFontDrawableNoneStrategy

import javax.inject.Inject

class MAPeptasiaDrawableFactory @Inject constructor(
    private val context: Context
): MADrawableFactory<MAPeptasiaDrawableSpec> {

    override fun create(drawableSpec: MAPeptasiaDrawableSpec): Drawable {
        // Only CIRCULAR gets circular cropping; NONE and every other value fall back to the
        // no-crop strategy.
        val cropStrategy: MAFontDrawableCropStrategy = when(drawableSpec.cropStrategy) {
            MAImageCropStrategy.CIRCULAR -> MAFontDrawableCircularCropStrategy()
            else     -> MAFontDrawableNoneStrategy()
        }
        val fontDrawable = MAFontDrawable(
            context = context,
            text = drawableSpec.peptasiaIcon,
            sizeInDp = drawableSpec.sizeInDp,
            color = drawableSpec.color,
            cropStrategy = cropStrategy
        )
        return object : Drawable() {
            val paint = Paint().apply {
                style = Paint.Style.FILL
                // White is set when no background color is given, but draw then skips the fill, so
                // it never shows.
                color = drawableSpec.backgroundColor ?: Color.WHITE
            }
            override fun draw(canvas: Canvas) {
                // With a null background the area behind the icon is left untouched, not cleared.
                if(drawableSpec.backgroundColor != null) {
                    canvas.drawRect(bounds, paint)
                }
                // save and restore keep the centering translation from carrying over to whatever
                // the caller draws on this canvas next.
                canvas.save()
                if(drawableSpec.gravity == Gravity.CENTER) {
                    canvas.translate(
                        bounds.exactCenterX() - fontDrawable.intrinsicHeight / 2,
                        bounds.exactCenterY() - fontDrawable.intrinsicHeight / 2
                    )
                }
                fontDrawable.draw(canvas)
                canvas.restore()
            }

            override fun setAlpha(alpha: Int) {
                paint.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                paint.colorFilter = colorFilter
            }

            @Deprecated("Deprecated in Java")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

            // Gives the font drawable its intrinsic size anchored at the wrapper's center point,
            // so its bounds are not scaled to the wrapper's size.
            override fun onBoundsChange(bounds: Rect) {
                super.onBoundsChange(bounds)
                fontDrawable.apply {
                    setBounds(
                        bounds.centerX(),
                        bounds.centerY(),
                        bounds.centerX() + intrinsicWidth,
                        bounds.centerY() + intrinsicHeight
                    )
                }
            }
        }
    }
}
