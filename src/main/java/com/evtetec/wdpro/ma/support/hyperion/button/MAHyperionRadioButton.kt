/*
 * Gives a radio button a fixed selector drawable, then reads styled attributes (falling back to a
 * default style) to set its padding, text color, font and clickability. Init runs four TypedArray
 * extension helpers in one block, and each writes one attribute group onto the button. The padding
 * helper gets its top value from a second helper whose result depends on maxLines.
 */
package com.evtetec.wdpro.ma.support.hyperion.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.evtetec.wdpro.ma.support.hyperion.R
import com.evtetec.wdpro.ma.view_commons.extensions.MAViewExtensions

/**
 * Hyperion styled radio button
 */
class MAHyperionRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr),
    MAViewExtensions {

    companion object {
        /**
         * maxLines is compared against this value, so only a value above 1 counts as multi-line.
         */
        private const val DEFAULT_MAX_LINES = 1
    }

    init {
        // The button drawable is fixed here, and no attribute read below changes it.
        setButtonDrawable(R.drawable.ma_radio_button_selector)
        // The default style resource supplies values that neither the XML nor the theme sets, so
        // the fallbacks in the helpers apply only when that style also omits an attribute.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MAHyperionRadioButton,
            defStyleAttr,
            R.style.DefaultMAHyperionRadioButtonStyle
        )
        // All four helpers read from typedArray, so they must run inside this block, before the
        // array is recycled.
        typedArray.runWithSafeRecycle {
            typedArray.setPadding()
            typedArray.setTextColor()
            typedArray.setTypeFace()
            typedArray.setIsClickable()
        }
    }

    /**
     * Example: maxLines 2 gives the paddingTop attribute, or the multi-line dimen if that
     * attribute is unset; maxLines 1 or unset keeps the view's current top padding.
     */
    private fun TypedArray.getPaddingTop(): Int {
        return if (getInt(R.styleable.MAHyperionRadioButton_android_maxLines, DEFAULT_MAX_LINES) > DEFAULT_MAX_LINES) {
            getDimensionPixelSize(
                R.styleable.MAHyperionRadioButton_android_paddingTop,
                context.resources.getDimensionPixelSize(R.dimen.ma_radio_btn_padding_top_multi_line)
            )
        } else {
            this@MAHyperionRadioButton.paddingTop
        }
    }

    private fun TypedArray.setIsClickable() {
        // The button stays clickable unless the attribute sets false.
        this@MAHyperionRadioButton.isClickable = getBoolean(R.styleable.MAHyperionRadioButton_android_clickable, true)
    }

    /**
     * Start padding defaults to the button-to-text gap dimen, while end and bottom take the view's
     * current right and bottom padding.
     */
    private fun TypedArray.setPadding() {
        setPaddingRelative(
            getDimensionPixelSize(
                R.styleable.MAHyperionRadioButton_android_paddingStart,
                context.resources.getDimensionPixelSize(R.dimen.ma_default_radio_btn_to_text_padding)
            ), this.getPaddingTop(),
            this@MAHyperionRadioButton.paddingRight,
            this@MAHyperionRadioButton.paddingBottom
        )
    }

    private fun TypedArray.setTextColor() {
        this@MAHyperionRadioButton.setTextColor(
            getColor(
                R.styleable.MAHyperionRadioButton_android_textColor,
                ContextCompat.getColor(context, R.color.hyperion_slate_900)
            )
        )
    }

    /**
     * When no font family resolves, the return skips setTypeface and keeps the existing typeface.
     */
    private fun TypedArray.setTypeFace() {
        this@MAHyperionRadioButton.setTypeface(
            getTypeface(
                context,
                R.styleable.MAHyperionRadioButton_android_fontFamily
            ) ?: return
        )
    }
}
