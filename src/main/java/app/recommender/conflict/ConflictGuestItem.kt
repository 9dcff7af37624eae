package app.recommender.conflict

import app.cards2.AccessibleCardItem
import app.cards2.CardComparator
import app.itinerary.ConflictType
import app.itinerary.LinkedGuest
import java.util.Comparator

/**
 * Item which represents a single [LinkedGuest]
 * and whether or not they are in conflict
 *
 * @param guest The linked guest
 * @param conflictType The conflict type for the guest or null if no conflict
 */
class ConflictGuestItem(
    private var guest: LinkedGuest,
    private var conflictType: ConflictType?
) : AccessibleCardItem() {

    /**
     * Set by the adapter for the section the item is shown in. It is independent of conflictType.
     */
    var isInConflict = false

    fun getGuest(): LinkedGuest {
        return guest
    }

    override fun getViewType(): Int {
        return 10042
    }

    companion object {

        /**
         * Ordering looks only at the guests, so conflict state never affects where an item sorts.
         */
        private fun compareItems(first: ConflictGuestItem, second: ConflictGuestItem) =
            CardComparator.guestComparator().compare(first.getGuest(), second.getGuest())

        /**
         * Returns a comparator that can be used to sort ConflictGuestItems
         * by their guests
         * @return The comparator
         */
        fun getSortComparator(): Comparator<ConflictGuestItem> = Comparator { first, second ->
            compareItems(first, second)
        }
    }
}
