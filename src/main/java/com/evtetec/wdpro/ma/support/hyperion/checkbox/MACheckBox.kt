package com.evtetec.wdpro.ma.support.hyperion.checkbox

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.evtetec.wdpro.ma.support.core.extensions.applyDisneyStyle

/**
 * Size is in dp; construction uses DEFAULT_CHECKBOX_SIZE, and setCheckBoxSize can replace it
 * later.
 */
class MACheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_CHECKBOX_SIZE = 20f
    }

    init {
        applyDisneyStyle(DEFAULT_CHECKBOX_SIZE)
    }

    /**
     * Re-applies the Disney style using the given checkbox size.
     * @param sizeInDP sets the checkBox size
     */
    fun setCheckBoxSize(sizeInDP: Float) {
        applyDisneyStyle(sizeInDP)
    }
}
