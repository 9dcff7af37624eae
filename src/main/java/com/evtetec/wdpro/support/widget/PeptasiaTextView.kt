package com.evtetec.wdpro.support.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evtetec.wdpro.support.R
import app.di2.StringIds
import java.nio.ByteBuffer

/**
 * This text view is to be used with Peptasia iconography. It will intercept
 * any icon name strings used with setText and validates that a font exists
 * for the requested characters. If not then the default icon will be used
 * instead.
 *
 * To specify a default icon, include the default_icon attribute in xml.
 */
class PeptasiaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PeptasiaTextView,
            defStyleAttr, 0
        )
        val defaultIcon = a.getString(
            R.styleable.PeptasiaTextView_default_icon
        ) ?: context.getString(
            StringIds.icon_guest_services
        )
        a.recycle()
        addTextChangedListener(IconTextWatcher(defaultIcon, this))
    }

    /**
     * Draws the text into a 20x20 single-channel bitmap with its baseline at y=10, so only glyph
     * parts inside that square count.
     */
    private fun renderToBitmap(text: String, paint: TextPaint): Bitmap {
        // Small fixed-size test bitmap
        val width = 20
        val height = width

        val image =
            Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(image)
        canvas.drawText(text, 0f, 10f, paint)

        return image
    }

    private fun bitmapToBytes(image: Bitmap): ByteArray {
        // ALPHA_8 stores one byte per pixel, so a 20x20 image gives a 400-byte buffer.
        val buffer = ByteBuffer.allocate(image.byteCount)
        image.copyPixelsToBuffer(buffer)
        return buffer.array()
    }

    /**
     * Stops at the first non-zero byte; empty text draws nothing and yields false.
     */
    private fun hasVisiblePixels(peptasiaCharacter: String, paint: TextPaint): Boolean {
        // Any drawn pixel means the font has a glyph for the character
        val image = renderToBitmap(peptasiaCharacter, paint)
        val data = bitmapToBytes(image)
        for (b in data) {
            if (b.toInt() != 0) {
                return true
            }
        }
        return false
    }

    private class IconTextWatcher(
        private val defaultIcon: String,
        private val view: PeptasiaTextView
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // no-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Setting view.text below re-enters this method with defaultIcon, and the equality check
         * ends that second pass without rendering.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                val requestedIcon = it.toString()
                var validatedIcon = defaultIcon
                // Known-valid names pass through untouched; known-invalid ones are replaced
                // without rendering again.
                if (requestedIcon != defaultIcon) {
                    // Validate icon existence via a bitmap
                    if (!validIconsCache.contains(requestedIcon)) {
                        // Avoid repeated renders by checking the invalid icon cache
                        if (!invalidIconsCache.contains(requestedIcon) && view.hasVisiblePixels(
                                requestedIcon, view.paint
                            )
                        ) {
                            validIconsCache.add(requestedIcon)
                            return
                        } else {
                            // Reached both after a failed render and for a name already cached as
                            // invalid.
                            invalidIconsCache.add(requestedIcon)
                            view.text = validatedIcon
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by every instance: a name judged with one view's paint is reused for all views, and
     * entries are never removed.
     */
    companion object {
        // Two caches for performance reasons
        private val validIconsCache: MutableSet<String> = LinkedHashSet()
        private val invalidIconsCache: MutableSet<String> = LinkedHashSet()
    }
}
