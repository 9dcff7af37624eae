package com.evtetec.wdpro.ma.support.list_ui.adapter.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.evtetec.wdpro.ma.support.core.extensions.applyDisneyStyle
import app.tracking.ActivityTracking

/**
 * Ma Checkbox
 *
 * Initializes Disney styled checkbox
 * Currently set to a non-customizable theme
 */
@ActivityTracking
class MACheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        // Every instance starts at the 20dp default before any setCheckBoxSize call.
        applyDisneyStyle(DEFAULT_CHECKBOX_SIZE)
    }

    /**
     * This reapplies the whole style with the new size.
     */
    fun setCheckBoxSize(sizeInDP: Float) {
        applyDisneyStyle(sizeInDP)
    }

    /**
     * Widens the gap before the label by [leftPadding] pixels, on top of the padding it has.
     */
    fun setAdditionalPadding(leftPadding: Int) {
        setPadding(paddingLeft + leftPadding, paddingTop, paddingRight, paddingBottom)
    }

    companion object {
        private const val DEFAULT_CHECKBOX_SIZE = 20f
    }
}
