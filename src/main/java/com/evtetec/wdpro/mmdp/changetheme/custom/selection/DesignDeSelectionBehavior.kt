/*
 * Forwards a deselection to the listener stored on the selection data; a null selection or a null
 * listener does nothing.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.selection

import com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListDelegate
import javax.inject.Inject

class DesignDeSelectionBehavior @Inject constructor() {

    fun onDesignDeselected(selectionData: ThemeCategoryListDelegate.SelectionData?) {
        selectionData?.apply {
            deselectionListener?.onThemeDeselected(selectedTheme)
        }
    }
}
