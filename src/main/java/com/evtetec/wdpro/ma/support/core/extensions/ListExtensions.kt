/*
 * Inserts a separator between neighbours, e.g. [a,b,c] with x gives [a,x,b,x,c].
 */
package com.evtetec.wdpro.ma.support.core.extensions

fun <T> List<T>.intersperse(element: T): List<T> {
  // A single element needs no separator, so the list itself is returned.
  if (size == 1) {
    return this
  }

  val resultList = mutableListOf<T>()
  forEachIndexed { index, item ->
    if (index == lastIndex) {
      resultList.add(item)
    } else {
      resultList.add(item)
      resultList.add(element)
    }
  }
  return resultList.toList()
}
