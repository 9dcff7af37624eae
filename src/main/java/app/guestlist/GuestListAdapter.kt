/*
 * Declares a RecyclerView adapter of CardViewHolder rows that is also a sticky header adapter,
 * taking party, other and ineligible guests as three separate lists.
 */
package app.guestlist

import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardViewHolder
import app.itinerary.LinkedGuest
import app.itinerary.V3LinkedGuest
import sticky.StickyHeaderAdapter

class GuestListAdapter : RecyclerView.Adapter<CardViewHolder>(), StickyHeaderAdapter<RecyclerView.ViewHolder>
{

    fun setGuests(partyLinkedGuests: List<LinkedGuest>, otherLinkedGuests: List<LinkedGuest>, ineligibleLinkedGuests: List<V3LinkedGuest>) {
        throw NullPointerException()
    }
}
