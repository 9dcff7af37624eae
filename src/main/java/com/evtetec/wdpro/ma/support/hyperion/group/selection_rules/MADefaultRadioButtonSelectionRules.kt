/*
 * Sealed set of default-selection rules for a radio button group: select none, select the first
 * available, or select one given MAHyperionRadioIconButton.
 */
package com.evtetec.wdpro.ma.support.hyperion.group.selection_rules

import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionRadioIconButton

sealed class MADefaultRadioButtonSelectionRules {
    object SelectNone : MADefaultRadioButtonSelectionRules()
    object SelectFirstAvailable : MADefaultRadioButtonSelectionRules()
    data class SelectRadioButton(val radioButton: MAHyperionRadioIconButton) : MADefaultRadioButtonSelectionRules()
}
