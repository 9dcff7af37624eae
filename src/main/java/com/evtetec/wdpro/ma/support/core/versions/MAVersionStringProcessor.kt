/*
 * Adds a String extension that compares two dotted version strings using MAVersionStringComparator
 * and wraps the result as Greater, Equal or Less. A non-numeric part such as "1.a" throws inside
 * compare and comes back as Failure.
 */
package com.evtetec.wdpro.ma.support.core.versions

interface MAVersionStringProcessor {
    sealed class MAVersionStringResult {
        object Greater : MAVersionStringResult()
        object Equal : MAVersionStringResult()
        object Less : MAVersionStringResult()
        data class Failure(val e: Exception) : MAVersionStringResult()

        fun isEqualOrGreater(): Boolean {
            /**
             * Failure always returns false here.
             */
            return this == Greater || this == Equal
        }
    }

    fun String.compareWith(other: String): MAVersionStringResult {
        return try {
            // "1.2" against "1.2.0" gives Equal because trailing zero parts are ignored, and
            // "1.10" against "1.9" gives Greater because parts are compared as numbers.
            when (MAVersionStringComparator().compare(this, other)) {
                0 -> MAVersionStringResult.Equal
                1 -> MAVersionStringResult.Greater
                -1 -> MAVersionStringResult.Less
                else -> MAVersionStringResult.Equal
            }
        } catch (e: Exception) {
            MAVersionStringResult.Failure(e)
        }
    }
}
