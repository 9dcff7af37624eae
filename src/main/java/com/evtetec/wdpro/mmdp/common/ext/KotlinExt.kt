package com.evtetec.wdpro.mmdp.common.ext

import kotlin.LazyThreadSafetyMode

/**
 * Lazy initializer with SynchronizedLazy mode set to NONE, therefore non-thread safe.
 */
fun <T> lazySingleThread(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Returns a modified list with an updated item from an immutable list as per defined by [searchPredicate]
 * and [updateOperation]. If no item can be found in the list that matches [searchPredicate], the [updateOperation]
 * isn't applied.
 */
fun <T> List<T>.update(searchPredicate: (T) -> Boolean, updateOperation: (T) -> T): List<T> {
    // Only the first match is replaced; -1 means no match, and the same list instance is returned.
    // Example: [a, b, c] with a predicate matching b gives [a, f(b), c].
    return indexOfFirst(searchPredicate).takeIf { it != -1 }?.let { index ->
        val oldItem: T = this@update[index]
        val mutableList: MutableList<T> = this@update.toMutableList().apply {
            remove(oldItem)
            add(index, updateOperation(oldItem))
        }
        mutableList.toList() // immutable
    } ?: this@update
}
