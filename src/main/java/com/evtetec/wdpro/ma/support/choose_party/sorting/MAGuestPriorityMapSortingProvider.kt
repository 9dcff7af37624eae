package com.evtetec.wdpro.ma.support.choose_party.sorting

import com.evtetec.wdpro.ma.view_commons.providers.MASortingProvider

interface MAGuestPriorityMapSortingProvider : MASortingProvider<MASortableGuest> {

    /**
     * Sets the guest priorities used by the sorting comparator.
     */
    fun setGuestPriorityMap(allGuests: List<MASortableGuest>)
}
