/*
 * Groups collection helpers as interface default members, so they are in scope only inside
 * implementing types.
 */
package com.evtetec.wdpro.ma.support.core.extensions

interface MACoreCollectionExtensions {

  fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)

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

  /**
   * Builds a new map with the same keys and each value passed through valueTransformer, and toMap
   * keeps the entry order.
   */
  infix fun <K, T, R> Map<K, T>.transformMapValue(valueTransformer: (T) -> R): Map<K, R> =
    map { it.key to valueTransformer(it.value) }.toMap()
}
