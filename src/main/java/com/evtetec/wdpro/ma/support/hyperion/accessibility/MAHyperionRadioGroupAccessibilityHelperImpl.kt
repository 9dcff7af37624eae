/*
 * Keeps a map from unique id to accessibility data. addToMap must register an entry first. The
 * other two methods then look up the button's entry, refresh its checked flag from the button and
 * build the spoken text. When the screen reader is off, or the button has no registered entry,
 * they do nothing.
 */
package com.evtetec.wdpro.ma.support.hyperion.accessibility

import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.accessibility.model.MAAccessibilityData
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionRadioIconButton

class MAHyperionRadioGroupAccessibilityHelperImpl :
    MAHyperionRadioGroupAccessibilityHelper, MAViewAccessibilityExtensions {
    private val uniqueIdToAccessibilityDataMap = mutableMapOf<String, MAAccessibilityData>()

    /**
     * Announcements use exactly the same text as the content description.
     */
    override fun getOnAnnounceAccessibilityMessage(data: MAAccessibilityData) =
        getAccessibilityMessage(data)

    /**
     * For text "Adult", checked, custom positional text on, position 2 of 4, this gives "Adult,
     * radio button, selected, guest, 2 of 4". With the flag off, the guest slot is empty, leaving
     * ", , " in the text.
     */
    override fun getAccessibilityMessage(data: MAAccessibilityData) = buildString {
        val checkedText = if (data.isChecked) "selected" else "unselected"
        val guestText = if (data.setCustomPositionalText) "guest" else ""

        append(
            data.text,
            ", radio button, ",
            checkedText,
            ", ",
            guestText,
            ", ",
            data.position,
            " of ",
            data.totalCount
        )
    }

    override fun setContentDescription(radioIconButton: MAHyperionRadioIconButton) {
        if (radioIconButton.getAccessibilityManager().isScreenReaderOn()) {
            val uniqueId = radioIconButton.radioIconData?.uniqueId
            // A null uniqueId just finds no entry, so the null check below skips the update.
            val data = uniqueIdToAccessibilityDataMap[uniqueId]
                ?.copy(isChecked = radioIconButton.isRadioBtnChecked())

            if (uniqueId != null && data != null) {
                // Writes the refreshed copy back, so the stored checked flag follows the button.
                uniqueIdToAccessibilityDataMap[uniqueId] = data
                radioIconButton.contentDescription = getAccessibilityMessage(data)
            }
        }
    }

    override fun announceAccessibilityMessage(radioIconButton: MAHyperionRadioIconButton) {
        if (radioIconButton.getAccessibilityManager().isScreenReaderOn()) {
            val uniqueId = radioIconButton.radioIconData?.uniqueId
            // Unlike setContentDescription, the refreshed copy is used only for this announcement
            // and is not stored back.
            val data = uniqueIdToAccessibilityDataMap[uniqueId]
                ?.copy(isChecked = radioIconButton.isRadioBtnChecked())

            if (uniqueId != null && data != null) {
                radioIconButton.announceForAccessibility(getOnAnnounceAccessibilityMessage(data))
            }
        }
    }

    /**
     * Replaces any existing entry with the same id.
     */
    override fun addToMap(id: String, data: MAAccessibilityData) {
        uniqueIdToAccessibilityDataMap[id] = data
    }

    /**
     * A null or unregistered id returns null.
     */
    override fun getData(id: String?) = uniqueIdToAccessibilityDataMap[id]
}
