/*
 * Replaces the first item matching the predicate with its transformed value in a new list, or
 * returns this same list when nothing matches.
 */
package com.evtetec.wdpro.ma.support.core.extensions

@g40.a_2
fun <T> List<T>.update(searchPredicate: (T) -> Boolean, updateOperation: (T) -> T): List<T> {
  val indexToUpdate = indexOfFirst(searchPredicate).takeIf { it != -1 }
  return if (indexToUpdate != null) {
    val itemForUpdate = get(indexToUpdate)
    val list = toMutableList()
    list.remove(itemForUpdate)
    list.add(indexToUpdate, updateOperation(itemForUpdate))
    list.toList()
  } else {
    this
  }
}
