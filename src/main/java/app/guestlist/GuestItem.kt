/*
 * Wraps a LinkedGuest as a card item with a fixed view type, a read-only flag and list position
 * fields set from outside.
 */
package app.guestlist

import app.cards2.AccessibleCardItem
import app.cards2.CardComparator
import app.itinerary.LinkedGuest
import java.util.Comparator

class GuestItem(private val guest: LinkedGuest, private val readOnly: Boolean) : AccessibleCardItem() {
    companion object {
        private fun compareGuests(left:GuestItem, right: GuestItem) : Int {
            return CardComparator.guestComparator().compare(left.getGuest(), right.getGuest())
        }
        /**
         * Adapts compareGuests into a Comparator, so GuestItems sort in the order CardComparator's
         * guest comparator gives their wrapped LinkedGuests.
         */
        fun getComparator() : Comparator<GuestItem>{
            return Comparator {
                left, right -> compareGuests(left, right)
            }
        }
    }

    private var itemCount = 0
    /**
     * Defaults to 1 while itemCount defaults to 0; both change only through their setters.
     */
    private var itemIndex = 1
    private var selected = true

    override fun getViewType() : Int{
        // view type of guest rows
        return 10032
    }

    fun getGuest() : LinkedGuest{
        return this.guest
    }

    fun setItemCount(itemCount : Int){
        this.itemCount = itemCount
    }

    fun setItemIndex(itemIndex : Int){
        this.itemIndex = itemIndex
    }

}
