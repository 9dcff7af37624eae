/*
 * Runs execute only when both arguments are non-null, otherwise yields null.
 */
package com.evtetec.wdpro.ma.support.core.extensions

fun <F, S, R> ifNonNullDo(first: F?, second: S?, execute: (F, S) -> R?): R? =
  if (first != null && second != null) {
    execute(first, second)
  } else {
    null
  }
