/*
 * Reads the chart's styling from XML attributes, with a default style filling any gaps, into
 * properties that the chart view and its bar holders read while binding. Bar label text styling
 * comes from a separate style resource, from which textSize, textColor and fontFamily are resolved
 * into a TextStyle.
 */
package com.evtetec.wdpro.support.chart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.evtetec.wdpro.support.R
import app.di2.StyleIds

class WaitTimeAttributes {
    private val DEFAULT_STYLE = StyleIds.ForcastedWaitTimeViewDefaultStyle
    /**
     * TypedArray indexes follow this array's order, which is why createTextStyle finds each index
     * with indexOf.
     */
    private val findAttributesFor =
        intArrayOf(android.R.attr.textSize, android.R.attr.textColor, android.R.attr.fontFamily)

    @SuppressLint("ResourceType")
    private fun createTextStyle(context: Context, styleId: Int, attributesFor: IntArray): TextStyle? {
        return if (styleId > 0) {
            val array = context.obtainStyledAttributes(styleId, attributesFor)
            val textSize = if (attributesFor.indexOf(android.R.attr.textSize) != -1) {
                array.getDimensionPixelSize(attributesFor.indexOf(android.R.attr.textSize), 0)
            } else 0
            val textColor = if (attributesFor.indexOf(android.R.attr.textColor) != -1) {
                array.getColor(attributesFor.indexOf(android.R.attr.textColor), 0)
            } else 0
            val textFontFamily = if (attributesFor.indexOf(android.R.attr.fontFamily) != -1) {
                array.getFont(attributesFor.indexOf(android.R.attr.fontFamily))
            } else null
            // textUnit is 0, which is TypedValue.COMPLEX_UNIT_PX, so the holder's setTextSize
            // treats the pixel size read above as pixels.
            TextStyle(textFontFamily, textSize, 0, textColor).also { array.recycle() }
        } else null
    }

    var barWidth = 0f
        private set
    var gridColor = 0
        private set
    var gridHeight = 0f
        private set
    var barStrokeWidth = 0f
        private set
    var barStrokeColor = 0
        private set
    var barBackground: Int? = null
        private set
    var barTextStyle: TextStyle? = null
        private set
    /**
     * Publicly writable, so the view's enableAutoScroll can turn it on after the attributes are
     * read.
     */
    var autoScrollEnabled = false

    data class TextStyle(val textTypeface: Typeface? = null, val textSize: Int = 0, val textUnit: Int = 0, val textColor: Int = 0)

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        /**
         * Values missing from both the layout and DEFAULT_STYLE become 0, or -1 for resource ids.
         */
        val array = context.obtainStyledAttributes(attrs, R.styleable.ForcastedWaitTimeView, 0, DEFAULT_STYLE)
        barWidth = array.getDimension(R.styleable.ForcastedWaitTimeView_waitTimeBarWidth, 0F)
        gridColor = array.getColor(R.styleable.ForcastedWaitTimeView_waitTimeGridColor, 0)
        barStrokeWidth = array.getDimension(R.styleable.ForcastedWaitTimeView_waitTimeBarStrokeWidth, 0F)
        barStrokeColor = array.getColor(R.styleable.ForcastedWaitTimeView_waitTimeBarStrokeColor, 0)
        /**
         * Never null after this call, because an absent drawable yields -1.
         */
        barBackground = array.getResourceId(R.styleable.ForcastedWaitTimeView_waitTimeBarDrawable, -1)
        gridHeight = array.getDimension(R.styleable.ForcastedWaitTimeView_waitTimeGridHeight, 0F)
        autoScrollEnabled = array.getBoolean(R.styleable.ForcastedWaitTimeView_autoScrollEnabled, false)
        val textStyleId = array.getResourceId(R.styleable.ForcastedWaitTimeView_waitTimeTextStyle, -1)
        /**
         * Without a style id, any earlier barTextStyle is kept unchanged.
         */
        if (textStyleId > 0) {
            barTextStyle = createTextStyle(context, textStyleId, findAttributesFor)
        }
        array.recycle()
    }
}
