/*
 * Describes a booking prompt: its accessible text, which lightning-lane action it represents, and
 * a callback taking a string when triggered.
 */
package app.itinerary2

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class BookingCallToAction(
        val text: TextWithAccessibility,
        val actionType: LightningLaneActionType,
        val onAction: (String) -> Unit
) {
    enum class LightningLaneActionType(){
        FINISH_BOOKING_LL,
        SELECTIONS_SECURED,
        BOOK_LL_NOW,
        BOOK_LL_AFTER_REDEEMING,
        LEARN_MORE,
        PURCHASE_LL
    }
}
