/*
 * Shows text whose content, content description, color, size, typeface and gravity all come from a
 * display model passed to bind. Color, size and font arrive as resource ids and are resolved here,
 * and each falls back to a fixed resource when its lookup throws. A color array resource becomes a
 * horizontal gradient shader on the paint. That shader is applied in a posted runnable, so the
 * text is measured after the size and typeface are set.
 */
package com.evtetec.hkdluilib.view.styletextview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import com.evtetec.hkdluilib.utils.isArrayRes

// Text view styled (color, size, font, gravity) from a display model
class StyleTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    /**
     * Made focusable and important for accessibility so the text can take focus and be read out on
     * its own.
     */
    init {
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Allows a single text color, or multiple colors drawn as a horizontal gradient
     */
    private fun setStyleTextColor(@ColorRes fontColorRes: Int) {
        val context = context
        // An array resource yields one color per entry, with 0 for an entry that is not a color;
        // any failure falls back to a single gray.
        val colorList = try {
            if (fontColorRes.isArrayRes(context)) {
                val typedArray = resources.obtainTypedArray(fontColorRes)
                val colors = mutableListOf<Int>()
                for (i in 0 until typedArray.length()) {
                    colors.add(typedArray.getColor(i, 0))
                }
                typedArray.recycle()
                colors
            } else {
                listOf(ContextCompat.getColor(context, fontColorRes))
            }
        } catch (e: Throwable) {
            listOf(ContextCompat.getColor(context, ColorIds.hyperion_cool_gray_700))
        }
        // Deferred so that the size and typeface set after this call in bind already apply when
        // the text is measured.
        post {
            if (colorList.size < 2) {
                paint.setShader(null)
                // An empty list leaves the current text color unchanged.
                colorList.firstOrNull()?.let { setTextColor(it) }
            } else {
                // The gradient spans the text's width, capped at the view width: text measuring
                // 300 px in a 200 px view gives a gradient from 0 to 200, and CLAMP repeats the
                // end colors beyond it.
                val measuredWidth = paint.measureText(text.toString()).let {
                    if (it > width.toFloat()) width.toFloat() else it
                }
                val shader =
                    LinearGradient(
                        0f, 0f, measuredWidth, 0f,
                        colorList.toIntArray(), null, Shader.TileMode.CLAMP
                    )
                paint.setShader(shader)
                invalidate()
            }
        }
    }

    private fun setStyleTextFontType(@FontRes fontStyleRes: Int) {
        val context = context
        val typeface = try {
            ResourcesCompat.getFont(context, fontStyleRes)
        } catch (e: Throwable) {
            ResourcesCompat.getFont(context, FontIds.twdc_font_light)
        }
        setTypeface(typeface)
    }

    private fun setStyleTextSize(@DimenRes fontSizeRes: Int) {
        val fontSize = try {
            resources.getDimension(fontSizeRes)
        } catch (e: Throwable) {
            resources.getDimension(DimenIds.font_size_16)
        }
        // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }

    fun bind(displayModel: StyleTextViewDisplayModel) {
        text = displayModel.text
        contentDescription = displayModel.contentDescriptionValue
        setStyleTextColor(displayModel.fontColorRes)
        setStyleTextSize(displayModel.fontSizeRes)
        setStyleTextFontType(displayModel.fontStyleRes)
        gravity = displayModel.gravity
    }
}
