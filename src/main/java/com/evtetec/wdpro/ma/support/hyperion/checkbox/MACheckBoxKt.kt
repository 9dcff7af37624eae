/*
 * Maps an MAToggledState onto an MACheckBox's visibility, checked and enabled flags, and makes the
 * box non-clickable in every case.
 */
@file:JvmName("MACheckBoxKt")

package com.evtetec.wdpro.ma.support.hyperion.checkbox

import android.view.View

import com.evtetec.wdpro.ma.view_commons.state.MAToggledState

fun MACheckBox.setToggledState(toggledState: MAToggledState) {
    // This runs before the branch, so even Hidden leaves the box unclickable, and a tap never
    // toggles it; the checked value changes only through calls like this one.
    isClickable = false
    when (toggledState) {
        // Only visibility changes here; the other branches make the view visible again.
        MAToggledState.Hidden -> visibility = View.GONE
        is MAToggledState.Disabled -> {
            visibility = View.VISIBLE
            // The checked value comes from isSelected in both visible branches, which differ only
            // in the enabled flag.
            isChecked = toggledState.isSelected
            isEnabled = false
        }
        is MAToggledState.Enabled -> {
            visibility = View.VISIBLE
            isChecked = toggledState.isSelected
            isEnabled = true
        }
    }
}
