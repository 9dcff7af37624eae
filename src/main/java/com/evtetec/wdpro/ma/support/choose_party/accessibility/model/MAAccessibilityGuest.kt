package com.evtetec.wdpro.ma.support.choose_party.accessibility.model

/**
 * A party member as seen by announcements and accessibility focus tracking.
 */
interface MAAccessibilityGuest {
    /** @return the guest id.
     */
    val id: String?

    /**
     * @return the display string for the guest.
     */
    val text: String?

    /**
     * @return current value of selected state
     */
    val isSelected: Boolean
}
