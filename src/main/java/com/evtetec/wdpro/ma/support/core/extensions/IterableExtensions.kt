/*
 * Filters when a predicate is given, otherwise copies every element into a List.
 */
package com.evtetec.wdpro.ma.support.core.extensions

fun <T> Iterable<T>.filterIfPredicateNotNull(predicate: ((T) -> Boolean)?): List<T> {
  return predicate?.let { filterTo(arrayListOf(), predicate) } ?: toList()
}
