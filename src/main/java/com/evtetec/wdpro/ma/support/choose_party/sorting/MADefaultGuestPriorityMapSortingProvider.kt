/*
 * Sorts guests by their index in the list last passed to setGuestPriorityMap. Ids missing from
 * that list map to null, which compareBy places first.
 */
package com.evtetec.wdpro.ma.support.choose_party.sorting

class MADefaultGuestPriorityMapSortingProvider : MAGuestPriorityMapSortingProvider {

    private var guestPriorityMap: Map<String, Int> = mapOf()

    override fun setGuestPriorityMap(allGuests: List<MASortableGuest>) {
        guestPriorityMap = allGuests.associate { guest -> guest.uniqueId to allGuests.indexOf(guest) }
    }

    override val sortingComparator: Comparator<MASortableGuest>
        get() = compareBy { guest -> guestPriorityMap[guest.uniqueId] }
}
