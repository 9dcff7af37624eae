package com.evtetec.wdpro.facilityui.model

/**
 * Puts finder items in their display order.
 */
interface FinderItemSorter {

    fun sort(finderItems: List<FinderItem>): List<FinderItem>
}
