/*
 * Converts an Int to the MAInt subtype that matches its sign; zero becomes non-negative.
 */
@file:JvmName("MAIntKt")

package com.evtetec.wdpro.ma.support.core.primitive

fun Int.toMAInt(): MAInt = if (this >= 0) {
    MAInt.MANonNegativeInt(this)
} else {
    MAInt.MANegativeInt(this)
}
