/*
 * Builds screen-reader announcements for party selection by joining a selection message for the
 * tapped guest with a checkbox-state message for the guest chosen to receive focus next.
 * setNextGuestToFocus stores that guest through the focus helper, and getAccessibilityFocusId
 * exposes its id. Callers must set the next guest before asking for the message or the focus id,
 * or those results describe the previous guest. With the screen reader off, nothing is stored and
 * the message is empty.
 */
package com.evtetec.wdpro.ma.support.choose_party.accessibility.manager

import com.evtetec.wdpro.ma.accessibility.MAAccessibilityManager
import com.evtetec.wdpro.ma.support.choose_party.accessibility.helper.MAAccessibilityPartyMessageHelper
import com.evtetec.wdpro.ma.support.choose_party.accessibility.helper.MAGuestAccessibilityFocusHelper
import com.evtetec.wdpro.ma.support.choose_party.accessibility.model.MAAccessibilityGuest

class MADefaultPartySelectionAccessibilityManager(
    private val accessibilityManager: MAAccessibilityManager,
    private val focusHelper: MAGuestAccessibilityFocusHelper,
    private val messageCreator: MAAccessibilityPartyMessageHelper
) : MAPartySelectionAccessibilityManager {

    /**
     * Null until setNextGuestToFocus runs with the screen reader on. It is never cleared
     * afterwards, so later messages reuse the last stored guest until it is replaced.
     */
    private var focusedGuest: MAAccessibilityGuest? = null

    override fun getAccessibilityMessage(tappedGuest: MAAccessibilityGuest?, template: String?) : String {

        return if (accessibilityManager.isScreenReaderOn) {
            // A null tapped guest gives an empty part, and a null template or null guest text is
            // passed on as "".
            val guestTappedMessage = tappedGuest?.run {
                messageCreator.createSelectionMessage(template.orEmpty(), isSelected, text.orEmpty())

            } ?: ""


            // The two parts are always joined with two newlines, even when one part is empty. For
            // example, with no focused guest the result is the tapped message followed by "\n\n".
            val focusedGuestMessage = focusedGuest?.run {
                messageCreator.createCheckboxStateMessage(this)
            } ?: ""

            "$guestTappedMessage\n\n$focusedGuestMessage"

        } else {
            ""
        }
    }

    override fun getAccessibilityFocusId(): String {
        // An empty string means there is no guest to focus. The adapter never matches an empty id
        // against a row.
        return focusedGuest?.id ?: ""
    }

    override fun setNextGuestToFocus(guestId: String) {
        if (!accessibilityManager.isScreenReaderOn) return

        focusedGuest = focusHelper.getNextGuestIdToFocus(guestId)
    }

}
