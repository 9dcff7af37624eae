/*
 * Contract for Hyperion radio icon buttons: accessibility data is registered per unique id, then
 * used to set a button's content description or announce its checked state.
 */
package com.evtetec.wdpro.ma.support.hyperion.accessibility

import com.evtetec.wdpro.ma.accessibility.helper.MAAccessibilityRadioGroupHelper
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibilityData
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionRadioIconButton

interface MAHyperionRadioGroupAccessibilityHelper : MAAccessibilityRadioGroupHelper {
    fun setContentDescription(radioIconButton: MAHyperionRadioIconButton)

    fun announceAccessibilityMessage(radioIconButton: MAHyperionRadioIconButton)

    fun addToMap(id: String, data: MAAccessibilityData)

    fun getData(id: String?): MAAccessibilityData?
}
