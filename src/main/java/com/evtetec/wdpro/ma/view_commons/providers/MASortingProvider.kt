/*
 * Exposes a comparator that callers use to order items of one type.
 */
package com.evtetec.wdpro.ma.view_commons.providers

import java.util.Comparator

interface MASortingProvider<ItemType> {
    val sortingComparator: Comparator<ItemType>
}
