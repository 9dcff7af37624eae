/*
 * Replaces the first element matching a predicate with its transformed value in a new list,
 * keeping that element's position.
 */
package com.evtetec.wdpro.ma.support.extensions

import g40.a_2

@a_2
fun <T> List<T>.update(
    searchPredicate: (T) -> Boolean,
    updateOperation: (T) -> T
): List<T> {
    val index = indexOfFirst(searchPredicate)
    return if (index != -1) {
        val item = this[index]
        val mutableList = toMutableList().apply {
            remove(item)
            add(index, updateOperation(item))
        }

        mutableList.toList()
    } else {
        // With no match, the receiver itself is returned.
        this
    }
}
