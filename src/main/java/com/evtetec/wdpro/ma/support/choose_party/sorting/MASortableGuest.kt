/*
 * Gives a guest the string key that priority sorting ranks it by.
 */
package com.evtetec.wdpro.ma.support.choose_party.sorting

interface MASortableGuest {
    val uniqueId: String
}
