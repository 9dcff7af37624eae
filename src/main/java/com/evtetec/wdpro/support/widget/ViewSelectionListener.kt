package com.evtetec.wdpro.support.widget

import android.view.View

/**
 * Listen for a view's selection state change.
 */
interface ViewSelectionListener {
    /**
     * Called with the view whose state changed and its new selected state.
     */
    fun onSelectionChanged(view: View, isSelected: Boolean)
}
