/*
 * A checkbox that adds the custom viewTogglingInProcess drawable state while its flag is set, so
 * state-list drawables can style the toggling phase.
 */
package com.evtetec.wdpro.mmdp.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox

import com.evtetec.wdpro.mmdp.R

class MmdpDisneyCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * While set, the viewTogglingInProcess state is added to the drawable state.
     */
    var viewTogglingInProcess = false
        set(value) {
            field = value
            // refreshDrawableState makes the view call onCreateDrawableState again, so the
            // drawable updates right away.
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        if (viewTogglingInProcess) {
            // One extra slot is reserved so that mergeDrawableStates has room to append the custom
            // state.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            View.mergeDrawableStates(drawableState, STYLE_TOGGLE)
            return drawableState
        }

        return super.onCreateDrawableState(extraSpace)
    }

    companion object {
        private val STYLE_TOGGLE = intArrayOf(R.attr.viewTogglingInProcess)
    }
}
